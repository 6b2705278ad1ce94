package com.intellij.ide.consent;

import java.awt.event.ActionListener;

import javax.swing.JButton;

// The consent panel's buttons: a default button with its text and action.
public final class DefaultActionButton {
  private DefaultActionButton() {
  }

  public static JButton create(int keyHigh, String text, int keyLow, ActionListener action) {
    JButton button = new JButton(text);
    button.putClientProperty("JButton.buttonType", "default");
    button.addActionListener(action);
    return button;
  }
}
