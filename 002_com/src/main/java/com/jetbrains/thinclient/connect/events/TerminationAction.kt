package com.jetbrains.thinclient.connect.events

interface TerminationAction {
  /**
   * Message describing the termination.
   */
  val message: String

  /**
   * Runs after the termination.
   */
  suspend fun runAfterTermination()
}
