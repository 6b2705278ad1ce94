package com.jetbrains.thinclient.unattendedHost.connection.termination

import com.jetbrains.rd.util.reactive.Signal

// Reports that the unattended host has terminated the connection; the fired value is the message to show.
class UnattendedHostTerminationService {
  val hostTerminated: Signal<String> = Signal()

  companion object {
    private val instance = UnattendedHostTerminationService()

    @JvmStatic
    fun getInstance(): UnattendedHostTerminationService = instance
  }
}
