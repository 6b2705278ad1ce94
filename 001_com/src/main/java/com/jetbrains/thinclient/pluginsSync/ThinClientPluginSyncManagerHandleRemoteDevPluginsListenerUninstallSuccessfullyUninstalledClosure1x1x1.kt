/*
 * Binds an uninstall remote call to one plugin descriptor as a suspending function of a progress
 * coroutine scope, so the caller can start the uninstall later.
 */
package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.rd.util.ProgressCoroutineScope
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.CodeWithMePluginDescriptor

internal class ThinClientPluginSyncManagerHandleRemoteDevPluginsListenerUninstallSuccessfullyUninstalledClosure1x1x1(
  private val uninstall: RdCall<CodeWithMePluginDescriptor, Boolean>,
  private val plugin: CodeWithMePluginDescriptor
): suspend (ProgressCoroutineScope) -> Boolean {
  override suspend fun invoke(scope: ProgressCoroutineScope): Boolean {
    // The Boolean reply of the call is returned unchanged.
    return uninstall.startSuspending(plugin)
  }
}
