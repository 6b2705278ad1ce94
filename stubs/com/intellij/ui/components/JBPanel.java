// Stand-in for the IDE platform's JBPanel: a JPanel with chainable setters.
package com.intellij.ui.components;

import javax.swing.JPanel;
import javax.swing.border.Border;
import java.awt.Color;
import java.awt.LayoutManager;

public class JBPanel<T extends JBPanel<?>> extends JPanel {
  public JBPanel() {
    super();
  }

  public JBPanel(LayoutManager layout) {
    super(layout);
  }

  public JBPanel(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  @SuppressWarnings("unchecked")
  public T withBorder(Border border) {
    setBorder(border);
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public T withBackground(Color background) {
    setBackground(background);
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public T andTransparent() {
    setOpaque(false);
    return (T) this;
  }
}
