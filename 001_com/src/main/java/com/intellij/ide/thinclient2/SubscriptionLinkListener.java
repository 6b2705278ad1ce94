package com.intellij.ide.thinclient2;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A click on the link in the subscription text shows or hides the additional information, like the tip link does.
 */
final class SubscriptionLinkListener implements HyperlinkListener {
  private final SubscriptionPanel panel;
  private final AtomicBoolean linkClicked;
  private final JEditorPane additionalInfoPane;

  SubscriptionLinkListener(SubscriptionPanel panel, AtomicBoolean linkClicked, JEditorPane additionalInfoPane) {
    this.panel = panel;
    this.linkClicked = linkClicked;
    this.additionalInfoPane = additionalInfoPane;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
      return;
    }
    boolean visible = !linkClicked.get();
    linkClicked.set(visible);
    additionalInfoPane.setVisible(visible);
  }
}
