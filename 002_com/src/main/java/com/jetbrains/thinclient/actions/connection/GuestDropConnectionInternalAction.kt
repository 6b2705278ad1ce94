/*
 * Declares the package logger, keyed to the GuestDropConnectionInternalAction class.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.diagnostic.Logger

internal val logger = Logger.getInstance(GuestDropConnectionInternalAction::class.java)
