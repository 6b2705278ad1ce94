package com.intellij.ide.remote.proxy;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;

// The modal settings dialog that ConfirmationFlow opens for a channel (at least 800 x 540); its content is
// reached through the reflection helper.
class ProxySettingsDialog extends DialogWrapper {
  final Channel channel;

  ProxySettingsDialog(Channel channel, long key) {
    super(true);
    this.channel = channel;
  }

  @Override
  protected JComponent createCenterPanel() {
    return null;
  }
}
