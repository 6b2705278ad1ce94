package com.jetbrains.thinclient.session

import com.intellij.openapi.diagnostic.Logger

/**
 * The log of the session layer (its classes log under this one category).
 */
internal object SessionLog {
  private val logger: Logger = Logger.getInstance(SessionLog::class.java)

  fun getLogger(): Logger = logger
}
