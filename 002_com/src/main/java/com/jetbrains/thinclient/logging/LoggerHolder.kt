/*
 * Provides one top-level logger, registered under the LogCategory class.
 */
package com.jetbrains.thinclient.logging

import com.intellij.openapi.diagnostic.Logger

val logger: Logger = Logger.getInstance(LogCategory::class.java)
