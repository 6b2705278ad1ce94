package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import java.util.function.Consumer;

// Marks the consent panel's code field when its model holds an error for the entered code, and clears the mark otherwise.
final class InputErrorListener implements Consumer<RemoteModel> {
  private final ConsentPanel panel;
  private final JBTextField input;

  InputErrorListener(ConsentPanel panel, JBTextField input) {
    this.panel = panel;
    this.input = input;
  }

  @Override
  public void accept(RemoteModel model) {
    String error = model.getConsentError();
    input.putClientProperty("JComponent.outline", error != null ? "error" : null);
    input.setToolTipText(error);
  }
}
