package com.intellij.ide.remote.proxy;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// The link in SubscriptionTipsPanel's tips label: shows or hides the tips description, as the panel's arrow does.
class TipsLinkListener implements HyperlinkListener {
  final SubscriptionTipsPanel panel;
  final AtomicBoolean showDetails;
  final JEditorPane description;

  TipsLinkListener(SubscriptionTipsPanel panel, AtomicBoolean showDetails, JEditorPane description) {
    this.panel = panel;
    this.showDetails = showDetails;
    this.description = description;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
      return;
    }
    showDetails.set(!showDetails.get());
    description.setVisible(showDetails.get());
  }
}
