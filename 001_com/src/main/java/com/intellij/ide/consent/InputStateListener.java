package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JEditorPane;

// The code card of the consent panel: its message is the model's, and the field and button take input while the
// model waits for a code (without a pending page, submitting shows why it cannot be sent).
final class InputStateListener implements Consumer<RemoteModel> {
  private final ConsentPanel panel;
  private final JEditorPane message;
  private final JBTextField input;
  private final JButton submit;

  InputStateListener(ConsentPanel panel, JEditorPane message, JBTextField input, JButton submit) {
    this.panel = panel;
    this.message = message;
    this.input = input;
    this.submit = submit;
  }

  @Override
  public void accept(RemoteModel model) {
    String text = model.getConsentMessage();
    message.setText(text == null ? "" : text);
    boolean open = model.getConsentState() == ConsentState.Input;
    input.setEnabled(open);
    submit.setEnabled(open);
  }
}
