package com.intellij.ide.thinclient;

/**
 * Unchecked failure of a step of the license-server ticket request ({@link LicenseTicketRequest}); caught and rethrown unchanged.
 */
public class RequestException extends RuntimeException {
  public RequestException() {
  }

  public RequestException(String message) {
    super(message);
  }
}
