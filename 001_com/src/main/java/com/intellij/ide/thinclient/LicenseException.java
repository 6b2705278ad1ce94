package com.intellij.ide.thinclient;

/**
 * The license server refused the license (e.g. no license of this kind is available).
 */
public class LicenseException extends ClientException {
  public LicenseException(String message) {
    super(message);
  }

  public LicenseException(String message, Throwable cause) {
    super(message, cause);
  }
}
