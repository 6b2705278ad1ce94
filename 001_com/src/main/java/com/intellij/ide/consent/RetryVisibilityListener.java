package com.intellij.ide.consent;

import java.util.function.Consumer;

import javax.swing.JComponent;

// The consent panel offers to retry while its model has no sign-in view (loading it failed).
final class RetryVisibilityListener implements Consumer<RemoteModel> {
  private final ConsentPanel panel;
  private final JComponent retryBox;

  RetryVisibilityListener(ConsentPanel panel, JComponent retryBox) {
    this.panel = panel;
    this.retryBox = retryBox;
  }

  @Override
  public void accept(RemoteModel model) {
    retryBox.setVisible(model.getConsentView() == null);
  }
}
