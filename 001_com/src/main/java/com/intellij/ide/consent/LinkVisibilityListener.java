package com.intellij.ide.consent;

import com.intellij.ui.components.ActionLink;

import java.util.function.Consumer;

// The consent panel's "change" link is shown while its model has a page that is not yet accepted (the link cancels it).
final class LinkVisibilityListener implements Consumer<RemoteModel> {
  private final ConsentPanel panel;
  private final ActionLink link;

  LinkVisibilityListener(ConsentPanel panel, ActionLink link) {
    this.panel = panel;
    this.link = link;
  }

  @Override
  public void accept(RemoteModel model) {
    DisposableTask page = model.getConsentPage();
    link.setVisible(page != null && !page.isAccepted(0L));
  }
}
