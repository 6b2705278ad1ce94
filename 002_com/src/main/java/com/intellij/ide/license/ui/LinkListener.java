package com.intellij.ide.license.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// The link beside CollaborationOptionsPanel's arrow: shows or hides the option details, as the arrow does.
class LinkListener implements HyperlinkListener {
  final CollaborationOptionsPanel panel;

  LinkListener(CollaborationOptionsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      panel.onArrowClicked();
    }
  }
}
