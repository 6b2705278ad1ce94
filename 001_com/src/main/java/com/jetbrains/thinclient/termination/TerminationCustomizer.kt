package com.jetbrains.thinclient.termination

interface TerminationCustomizer {
  /**
   * Returns an action object that customizes thin client behavior on termination.
   */
  suspend fun getTerminationActionSuspending(): TerminationAction2?

  companion object
}
