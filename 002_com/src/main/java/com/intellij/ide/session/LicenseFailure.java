package com.intellij.ide.session;

// Thrown when fetching a new license fails; LicenseActivationTask shows its message as the failure text.
public class LicenseFailure extends Exception {
  public LicenseFailure(String message) {
    super(message);
  }
}
