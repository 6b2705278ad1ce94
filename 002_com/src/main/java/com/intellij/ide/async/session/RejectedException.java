package com.intellij.ide.async.session;

// The licence target is rejected by the licence record.
public class RejectedException extends ValidationException {
  public RejectedException() {
    super(null);
  }
}
