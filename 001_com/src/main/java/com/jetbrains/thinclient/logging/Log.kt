/*
 * Holds one shared Logger, keyed to the LogCategory class, which getLog returns to every caller.
 */
package com.jetbrains.thinclient.logging

import com.intellij.openapi.diagnostic.Logger

private val LOG: Logger = Logger.getInstance(LogCategory::class.java)

fun getLog(): Logger {
    return LOG
}
