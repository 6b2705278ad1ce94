// Stand-in for the IDE platform's PluginSet: the plugins loaded at start-up, handed out by PluginManagerCore's init future.
package com.intellij.ide.plugins;

import java.util.List;

public final class PluginSet {
  public final List<IdeaPluginDescriptor> allPlugins;

  public PluginSet(List<IdeaPluginDescriptor> allPlugins) {
    this.allPlugins = allPlugins;
  }
}
