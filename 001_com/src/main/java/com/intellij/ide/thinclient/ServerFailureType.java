package com.intellij.ide.thinclient;

/**
 * The license server could not be used (not reachable or answering with an error).
 */
public class ServerFailureType extends ClientException {
  public ServerFailureType(String message) {
    super(message);
  }

  public ServerFailureType(String message, Throwable cause) {
    super(message, cause);
  }
}
