/*
 * Dialog operations: show a message with a key split into three parts, dismiss it with or without
 * a boolean result, and expose the default button.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.openapi.util.NlsContexts;

import javax.swing.JButton;

import org.jetbrains.annotations.Nullable;

interface DialogView {
  void showMessage(@Nullable @NlsContexts.DialogMessage int keyHigh, short keyMid,
      @Nullable @NlsContexts.DialogMessage String message, int keyLow);

  void dismiss(long key);

  void dismissWithResult(long key, boolean result);

  JButton getDefaultButton();
}
