package com.intellij.ide.async.session;

// The license target does not match the license record (another name or product).
public class MismatchException extends ValidationException {
  public MismatchException(String message) {
    super(message);
  }
}
