// Stand-in for the IDE platform's PluginManagerCore: the installed plugins (none unless registered) and the future that completes when they are loaded.
package com.intellij.ide.plugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.future.FutureKt;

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

  public static Deferred<PluginSet> getInitPluginFuture() {
    return initPluginFuture;
  }

  public CompletableFuture<List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return initFuture.thenApply(list -> list.stream().filter(IdeaPluginDescriptor::isEnabled).toList());
  }

  // The plugin set once the plugins are loaded (setPlugins); Kotlin callers read it as a property.
  public static final Deferred<PluginSet> initPluginFuture = FutureKt.asDeferred(initFuture.thenApply(PluginSet::new));
}
