/*
 * Termination action that runs nothing afterwards and only reports a message.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.thinclient.CodeWithMeGuestBundle

class DefaultTerminationAction internal constructor() : TerminationAction2 {
  override fun runAfterTermination() {
    // Nothing to do after termination
  }

  /**
   * Resolved from the bundle on every read.
   */
  override val message: String
    get() = CodeWithMeGuestBundle.message("thin.client.session.terminated")
}
