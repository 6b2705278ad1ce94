// Stand-in for the IDE platform's Crumb: one element of the breadcrumbs bar, with its text, tooltip and context-menu actions.
package com.intellij.ui.components.breadcrumbs;

import javax.swing.Action;
import java.util.List;

public interface Crumb {
  String getText();

  default String getTooltip() {
    return null;
  }

  default List<? extends Action> getContextActions() {
    return List.of();
  }
}
