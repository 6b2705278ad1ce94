// Stand-in for the IDE platform's PluginStateManager: the listeners of plugin installs and uninstalls; the plugin manager reports each one here.
package com.intellij.ide.plugins

import java.util.concurrent.CopyOnWriteArrayList

object PluginStateManager {
  private val listeners = CopyOnWriteArrayList<PluginStateListener>()

  @JvmStatic
  fun addStateListener(listener: PluginStateListener) {
    listeners.add(listener)
  }

  @JvmStatic
  fun removeStateListener(listener: PluginStateListener) {
    listeners.remove(listener)
  }

  /** The plugin manager's side: a plugin was installed. */
  @JvmStatic
  fun fireInstall(descriptor: IdeaPluginDescriptor) {
    for (listener in listeners) listener.install(descriptor)
  }

  /** The plugin manager's side: a plugin was uninstalled. */
  @JvmStatic
  fun fireUninstall(descriptor: IdeaPluginDescriptor) {
    for (listener in listeners) listener.uninstall(descriptor)
  }
}
