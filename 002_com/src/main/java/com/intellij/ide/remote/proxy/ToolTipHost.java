package com.intellij.ide.remote.proxy;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;

// The dialog that holds a list with item tooltips and a default button (ListTooltipMouseListener,
// DefaultButtonFocuser use its root pane); its own members are reached by key through ArgPacker only.
public abstract class ToolTipHost extends DialogWrapper {
  protected ToolTipHost(Project project) {
    super(project);
  }
}
