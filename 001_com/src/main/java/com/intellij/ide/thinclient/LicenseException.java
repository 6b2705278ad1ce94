package com.intellij.ide.thinclient;

/**
 * The licence server refused the licence (e.g. no licence of this kind is available).
 */
public class LicenseException extends ClientException {
  public LicenseException(String message) {
    super(message);
  }

  public LicenseException(String message, Throwable cause) {
    super(message, cause);
  }
}
