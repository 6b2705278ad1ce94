// Stand-in for the IDE platform's ActionLink: a borderless link-styled button that runs its listener when clicked.
package com.intellij.ui.components;

import javax.swing.JButton;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionListener;

public class ActionLink extends JButton {
  public ActionLink() {
    this("");
  }

  public ActionLink(String text) {
    super(text);
    setBorderPainted(false);
    setContentAreaFilled(false);
    setFocusPainted(false);
    setOpaque(false);
    setForeground(new Color(0x2470B3));
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }

  public ActionLink(String text, ActionListener listener) {
    this(text);
    if (listener != null) addActionListener(listener);
  }
}
