package com.intellij.ide.session;

// Thrown when a new license cannot be generated; LicenseActivationTask reads its description (through the
// reflection helper) as the failure text.
public class ErrorMessage extends Exception {
  public ErrorMessage(String message) {
    super(message);
  }
}
