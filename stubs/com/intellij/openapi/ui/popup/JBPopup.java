// Stand-in for the IDE platform's JBPopup: a popup window around a content component.
package com.intellij.openapi.ui.popup;

import java.awt.Component;
import javax.swing.JComponent;

public interface JBPopup {
  JComponent getContent();

  void showUnderneathOf(Component component);

  void showInFocusCenter();

  boolean isVisible();

  boolean isDisposed();

  void cancel();
}
