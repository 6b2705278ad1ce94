package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.rd.util.ProgressCoroutineScope
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.PluginDescriptorModel

internal class ThinClientPluginSyncManagerHandleRemoteDevPluginsListenerUninstallSuccessfullyUninstalledClosure1x1x1(
    private val uninstall: RdCall<PluginDescriptorModel, Boolean>,
    private val plugin: PluginDescriptorModel,
) : suspend ProgressCoroutineScope.() -> Boolean {

    // Asks the other side to uninstall the plugin and waits for its answer
    override suspend fun invoke(coroutineScope: ProgressCoroutineScope): Boolean {
        return uninstall.startSuspending(plugin)
    }
}
