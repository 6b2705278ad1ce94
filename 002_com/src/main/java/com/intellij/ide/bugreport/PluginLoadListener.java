/*
 * Declares a banner model that is told of each loaded plugin by index, with a flag for the last
 * one.
 */
package com.intellij.ide.bugreport;

import com.intellij.ide.plugins.IdeaPluginDescriptor;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PluginLoadListener extends BannerModel {

  /**
   * These holders are static, so every listener shares the same descriptor list and optional
   * completion callback.
   */
  @NotNull StateHolder<@NotNull List<@NotNull IdeaPluginDescriptor>> loadedPlugins = new StateHolder<>();
  @NotNull StateHolder<@Nullable Runnable> completionCallback = new StateHolder<>();
  void onPluginLoaded(@NotNull long index, @NotNull IdeaPluginDescriptor descriptor, boolean isLastPlugin);
}
