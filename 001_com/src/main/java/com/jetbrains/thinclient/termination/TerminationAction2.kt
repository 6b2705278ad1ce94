package com.jetbrains.thinclient.termination

/**
 * Action performed when the guest IDE terminates.
 */
interface TerminationAction2 {
  fun runAfterTermination()

  /**
   * Provides the termination message.
   */
  val message: String
}
