package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Enter in the consent panel's code field submits it like the button next to it (the panel's default button).
final class KeyInputListener extends KeyAdapter {
  private final ConsentPanel panel;
  private final JBTextField input;

  KeyInputListener(ConsentPanel panel, JBTextField input) {
    this.panel = panel;
    this.input = input;
  }

  @Override
  public void keyPressed(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.VK_ENTER && panel.getRootPane() != null
        && panel.getRootPane().getDefaultButton() != null) {
      panel.getRootPane().getDefaultButton().doClick();
    }
  }
}
