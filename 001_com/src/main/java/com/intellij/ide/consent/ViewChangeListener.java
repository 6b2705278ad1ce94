package com.intellij.ide.consent;

import java.util.function.Consumer;

// Keeps the consent panel's sign-in view the one that its model holds.
final class ViewChangeListener implements Consumer<RemoteModel> {
  private final ConsentPanel panel;

  ViewChangeListener(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void accept(RemoteModel model) {
    panel.view = model.getConsentView();
  }
}
