/*
 * Packages removal of one stored plugin state listener as a no-argument function that unregisters
 * it when invoked.
 */
package com.jetbrains.thinclient.pluginsSync

import com.intellij.ide.plugins.PluginStateListener
import com.intellij.ide.plugins.PluginStateManager

internal class ThinClientPluginSyncManagerHandleRemoteDevPluginsClosure2(private val listener: PluginStateListener): () -> Unit {
  override fun invoke() {
    PluginStateManager.removeStateListener(listener)
  }
}
