// Stand-in for the IDE platform's IdeaPluginDescriptor: what the project reads of an installed plugin.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  String getName();

  String getVersion();

  String getProductCode();

  boolean isEnabled();
}
