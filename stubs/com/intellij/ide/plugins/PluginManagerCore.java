// Stand-in for the IDE platform's PluginManagerCore: the installed plugins (none unless registered) and the future that completes when they are loaded.
package com.intellij.ide.plugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginManagerCore {
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();

  private static final List<IdeaPluginDescriptor> plugins = new CopyOnWriteArrayList<>();
  private static final CompletableFuture<List<IdeaPluginDescriptor>> initFuture = new CompletableFuture<>();

  private PluginManagerCore() {
  }

  public static void setPlugins(List<? extends IdeaPluginDescriptor> loaded) {
    plugins.clear();
    plugins.addAll(loaded);
    initFuture.complete(new ArrayList<>(plugins));
  }

  public static IdeaPluginDescriptor[] getPlugins() {
    return plugins.toArray(new IdeaPluginDescriptor[0]);
  }

  public static boolean arePluginsInitialized() {
    return initFuture.isDone();
  }

  public static CompletableFuture<List<IdeaPluginDescriptor>> getInitPluginFuture() {
    return initFuture;
  }

  public CompletableFuture<List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return initFuture.thenApply(list -> list.stream().filter(IdeaPluginDescriptor::isEnabled).toList());
  }
}
