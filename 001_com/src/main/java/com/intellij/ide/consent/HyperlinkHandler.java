/*
 * Opens a link in the consent panel's message in the system browser when the user clicks it.
 */
package com.intellij.ide.consent;

import com.intellij.ide.BrowserUtil;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// Opens the links of the consent panel's message in the browser.
final class HyperlinkHandler implements HyperlinkListener {
  private final ConsentPanel panel;
  private final JEditorPane pane;

  HyperlinkHandler(ConsentPanel panel, JEditorPane pane) {
    this.panel = panel;
    this.pane = pane;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent event) {
    // Only clicks count, not the mouse entering or leaving a link; a link whose href gives no URL
    // is ignored.
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED && event.getURL() != null) {
      BrowserUtil.browse(event.getURL().toExternalForm());
    }
  }
}
