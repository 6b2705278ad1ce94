/*
 * Declares a refreshable section model with shared holders for enabled and visible flags and for
 * primary, secondary and fallback option items.
 */
package com.intellij.ide.bugreport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Lifecycle extends SectionModel {
  StateHolder<Boolean> enabled = new StateHolder<>();
  StateHolder<@NotNull OptionItem2> primary = new StateHolder<>();
  StateHolder<@NotNull OptionItem2> secondary = new StateHolder<>();
  StateHolder<Boolean> visible = new StateHolder<>();
  /**
   * Only this holder allows a null item, while primary and secondary are marked non-null.
   */
  StateHolder<@Nullable OptionItem2> fallback = new StateHolder<>();
  void refresh();
}
