/*
 * Declares a top-level IntelliJ platform logger keyed to the LogCategory class.
 */
package com.jetbrains.thinclient.log

import com.intellij.openapi.diagnostic.logger

val log = logger<LogCategory>()
