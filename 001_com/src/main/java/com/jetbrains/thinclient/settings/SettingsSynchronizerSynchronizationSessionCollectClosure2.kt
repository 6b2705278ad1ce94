/*
 * Flow collector that runs the suspend action once for every emitted Unit value.
 */
package com.jetbrains.thinclient.settings

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsSynchronizerSynchronizationSessionCollectClosure2(
  private val action: suspend () -> Unit
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    action()
  }
}
