// Stand-in for the IDE platform's StatusBarWidget: a widget of a project frame's status bar, with its id and component.
package com.intellij.openapi.wm;

import javax.swing.JComponent;

public interface StatusBarWidget {
  String ID();

  JComponent getComponent();

  default void dispose() {
  }
}
