package com.intellij.ide.thinclient;

/**
 * An error answer of the license server; its details are read through the keyed lookup.
 */
public class ServerException extends ClientException {
  public ServerException(String message) {
    super(message);
  }

  public ServerException(String message, Throwable cause) {
    super(message, cause);
  }
}
