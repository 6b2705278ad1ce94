/*
 * Replaces each upstream value with a new DisconnectedTermination and passes it downstream, but
 * only while the cache is non-null; any other value is dropped.
 */
package com.jetbrains.thinclient.connect.events

import com.intellij.ide.async.W
import kotlinx.coroutines.flow.FlowCollector

internal class TerminationCollector<T>(
  private val downstream: FlowCollector<DisconnectedTermination>,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    DisconnectedTermination.disconnectedCache ?: return
    downstream.emit(DisconnectedTermination())
    if (W.t() == 0) {
      DisconnectedTermination.disconnectedCache = arrayOfNulls(5)
    }
  }
}
