package com.intellij.ide.async.session;

// The license target is rejected by the license record.
public class RejectedException extends ValidationException {
  public RejectedException() {
    super(null);
  }
}
