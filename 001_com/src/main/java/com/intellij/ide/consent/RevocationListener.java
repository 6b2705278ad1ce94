package com.intellij.ide.consent;

import java.util.function.Consumer;

// The revocation panel is done once its model has reached the accepted state: it closes like its button does.
final class RevocationListener implements Consumer<RemoteModel> {
  private final ConsentPanel panel;

  RevocationListener(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void accept(RemoteModel model) {
    if (model.getConsentState() == ConsentState.Accepted) {
      panel.fireCallback(0L);
    }
  }
}
