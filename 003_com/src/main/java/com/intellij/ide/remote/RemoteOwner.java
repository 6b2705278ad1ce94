package com.intellij.ide.remote;

import com.intellij.ui.components.JBTextField;

/**
 * Owner of the remote token field and its pending callback. Its pieces: {@link TokenFieldKeyListener} (Enter in the
 * token field hands the field to {@link #submitToken}) and {@link CallbackRunner} (the remote side runs the pending
 * task). The pieces reach these members by reflection; no part shows who creates them.
 */
class RemoteOwner {
  /** The task left pending until the remote side calls back; {@link CallbackRunner} runs it. */
  Runnable pendingTask;
  /** The token last submitted from the token field. */
  String token;

  /** Enter in the token field: takes the field's token (called by {@link TokenFieldKeyListener} with its key parts). */
  void submitToken(JBTextField tokenField, int keyHigh, short keyMiddle, int keyLow) {
    token = tokenField.getText();
  }
}
