package com.intellij.ide.async.session;

// The licence target does not match the licence record (another name or product).
public class MismatchException extends ValidationException {
  public MismatchException(String message) {
    super(message);
  }
}
