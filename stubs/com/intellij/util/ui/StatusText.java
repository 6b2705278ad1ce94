// Stand-in for the IDE platform's StatusText: a hint text painted on an empty component.
package com.intellij.util.ui;

import javax.swing.JComponent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

public class StatusText {
  private final JComponent owner;
  private String text = "";

  public StatusText(JComponent owner) {
    this.owner = owner;
  }

  public StatusText setText(String text) {
    this.text = text == null ? "" : text;
    owner.repaint();
    return this;
  }

  public String getText() {
    return text;
  }

  /**
   * Draws whenever the text is non-empty; the platform paints only while the owner is empty.
   */
  public void paint(JComponent component, Graphics g) {
    if (text.isEmpty()) return;
    Insets in = component.getInsets();
    g.setColor(Color.GRAY);
    g.setFont(component.getFont());
    g.drawString(text, in.left + 2, in.top + g.getFontMetrics().getAscent());
  }
}
