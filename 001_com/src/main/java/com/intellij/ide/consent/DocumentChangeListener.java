/*
 * Clears the error outline on the consent panel's code field at any edit, so an error that the
 * model marked goes away as soon as the user types.
 */
package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Typing in the consent panel's code field clears its error mark.
final class DocumentChangeListener implements DocumentListener {
  private final ConsentPanel panel;
  private final JBTextField input;

  DocumentChangeListener(ConsentPanel panel, JBTextField input) {
    this.panel = panel;
    this.input = input;
  }

  @Override
  public void insertUpdate(DocumentEvent event) {
    clear();
  }

  @Override
  public void removeUpdate(DocumentEvent event) {
    clear();
  }

  @Override
  public void changedUpdate(DocumentEvent event) {
    clear();
  }

  /**
   * Removes only the outline; the tooltip that InputErrorListener set stays until the model
   * reports again.
   */
  private void clear() {
    input.putClientProperty("JComponent.outline", null);
  }
}
