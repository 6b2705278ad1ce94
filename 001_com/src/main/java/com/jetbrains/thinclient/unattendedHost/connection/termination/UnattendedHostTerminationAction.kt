package com.jetbrains.thinclient.unattendedHost.connection.termination

import com.jetbrains.thinclient.termination.TerminationAction2

// Termination by the unattended host: shows the host's message, nothing to do afterwards.
class UnattendedHostTerminationAction(override val message: String) : TerminationAction2 {
  override fun runAfterTermination() {
  }
}
