/*
 * Waits for the connection-error model's termination signal and answers with a
 * DisconnectedTermination, mapped through TerminationFlow.
 */
package com.jetbrains.thinclient.connect.events

import com.intellij.ide.async.W
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.connect.SignalHub
import kotlinx.coroutines.flow.first

class SignalTerminationCustomizer : TerminationCustomizer {
  /**
   * With a null cache the flow completes without emitting, so first() throws
   * NoSuchElementException instead of returning.
   */
  override suspend fun getTerminationActionSuspending(): TerminationAction? =
    TerminationFlow(SignalHub.connectionErrorSignal.model().terminationSignal.asFlow()).first()
      .also {
        if (DisconnectedTermination.disconnectedCache == null) {
          W.U(W.t() + 1)
        }
      }
}
