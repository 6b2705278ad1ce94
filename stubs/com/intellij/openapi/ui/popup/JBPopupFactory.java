// Stand-in for the IDE platform's JBPopupFactory: makes popup builders.
package com.intellij.openapi.ui.popup;

import javax.swing.JComponent;

public class JBPopupFactory {
  private static final JBPopupFactory instance = new JBPopupFactory();

  public static JBPopupFactory getInstance() {
    return instance;
  }

  public ComponentPopupBuilder createComponentPopupBuilder(JComponent content, JComponent preferableFocusComponent) {
    return new ComponentPopupBuilder(content);
  }
}
