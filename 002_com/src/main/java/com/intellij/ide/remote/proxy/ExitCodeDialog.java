package com.intellij.ide.remote.proxy;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;

// The modal dialog of ConfirmationFlow whose exit code decides whether the start-up flow goes on; its content
// and result are reached through the reflection helper.
class ExitCodeDialog extends DialogWrapper {
  final Channel channel;

  ExitCodeDialog(int keyHigh, short keyMiddle, int keyLow, Channel channel) {
    super(true);
    this.channel = channel;
  }

  @Override
  protected JComponent createCenterPanel() {
    return null;
  }
}
