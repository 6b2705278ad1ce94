package com.intellij.ide.consent;

import java.util.function.Consumer;

// Keeps the consent panel's pending page the one that its model holds.
final class ModelListener implements Consumer<RemoteModel> {
  private final ConsentPanel panel;

  ModelListener(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void accept(RemoteModel model) {
    panel.page = model.getConsentPage();
  }
}
