/*
 * When invoked, clears the synchronizer's session by setting sessionFlow's value to null.
 */
package com.jetbrains.thinclient.settings

internal class SettingsSynchronizerListenerInitializeClosure2(
  private val instance: SettingsSynchronizer,
) : () -> Unit {
  override operator fun invoke() {
    instance.sessionFlow.value = null
  }
}
