// Stand-in for the IDE platform's DynamicPluginListener: callbacks when a plugin is loaded or unloaded at run time.
package com.intellij.ide.plugins;

public interface DynamicPluginListener {
  default void pluginLoaded(IdeaPluginDescriptor pluginDescriptor) {
  }

  default void pluginUnloaded(IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
  }
}
