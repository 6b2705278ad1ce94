package com.intellij.ide.license.ui;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

// A banner of a license-dialog panel (BannerPanel): an inline banner that keeps the panel it is shown on.
class PanelInlineBanner extends InlineBanner {
  final BannerPanel<?> panel;

  PanelInlineBanner(BannerPanel<?> panel, String messageHtml, EditorNotificationPanel.Status status) {
    super(messageHtml, status);
    this.panel = panel;
  }
}
