// Stand-in for the IDE platform's PluginStateListener: told when a plugin was installed or uninstalled.
package com.intellij.ide.plugins

interface PluginStateListener {
  fun install(descriptor: IdeaPluginDescriptor)

  fun uninstall(descriptor: IdeaPluginDescriptor)
}
