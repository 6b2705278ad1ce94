/*
 * Creates one file-private logger keyed to the LogOwner class.
 */
package com.jetbrains.thinclient.connect

import com.intellij.openapi.diagnostic.Logger

private val logger: Logger = Logger.getInstance(LogOwner::class.java)
