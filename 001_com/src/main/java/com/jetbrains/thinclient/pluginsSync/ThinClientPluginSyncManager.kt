package com.jetbrains.thinclient.pluginsSync

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.ide.plugins.PluginStateListener
import com.intellij.ide.plugins.PluginStateManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.rd.util.startUnderBackgroundProgressAsync
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.CodeWithMePluginDescriptor
import com.jetbrains.rd.ide.model.PluginsSyncModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import kotlinx.coroutines.launch

/** Keeps the backend's plugins in step with the client's: a plugin installed or uninstalled here is installed or uninstalled there too. */
class ThinClientPluginSyncManager {

  /** Hands the client's plugin installs and uninstalls to the backend for [lifetime]. */
  fun handleRemoteDevPlugins(lifetime: Lifetime, model: PluginsSyncModel) {
    val listener = Listener(lifetime, model)
    PluginStateManager.addStateListener(listener)
    lifetime.onTermination(ThinClientPluginSyncManagerHandleRemoteDevPluginsClosure2(listener))
  }

  private class Listener(private val lifetime: Lifetime, private val model: PluginsSyncModel) : PluginStateListener {
    override fun install(descriptor: IdeaPluginDescriptor) {
      val plugin = descriptor.toModel()
      lifetime.coroutineScope.launch {
        val successfullyInstalled = lifetime.startUnderBackgroundProgressAsync("Installing ${descriptor.name} on the host",
          ThinClientPluginSyncManagerHandleRemoteDevPluginsListenerInstallSuccessfullyInstalledClosure1x1x1(model.installPlugin, plugin)).await()
        if (!successfullyInstalled) LOG.warn("The host did not install the plugin " + plugin.id)
      }
    }

    override fun uninstall(descriptor: IdeaPluginDescriptor) {
      val plugin = descriptor.toModel()
      lifetime.coroutineScope.launch {
        val successfullyUninstalled = lifetime.startUnderBackgroundProgressAsync("Uninstalling ${descriptor.name} on the host",
          ThinClientPluginSyncManagerHandleRemoteDevPluginsListenerUninstallSuccessfullyUninstalledClosure1x1x1(model.uninstallPlugin, plugin)).await()
        if (!successfullyUninstalled) LOG.warn("The host did not uninstall the plugin " + plugin.id)
      }
    }

    private fun IdeaPluginDescriptor.toModel() = CodeWithMePluginDescriptor(pluginId.idString, version)
  }

  /** Starts the synchronization when the backend creates its plugin model. */
  class MyListener : ProtocolExtListener<PluginsSyncModel>(PluginsSyncModel::class.java) {
    override fun extensionCreated(lifetime: Lifetime, protocol: Protocol, model: PluginsSyncModel) {
      getInstance().handleRemoteDevPlugins(lifetime, model)
    }
  }

  companion object {
    private val LOG: Logger = logger<ThinClientPluginSyncManager>()

    @JvmStatic
    fun getInstance(): ThinClientPluginSyncManager = service()
  }
}
