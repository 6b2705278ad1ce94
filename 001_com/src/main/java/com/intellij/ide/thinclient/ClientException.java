package com.intellij.ide.thinclient;

// Base of the licensing client's checked errors (ClientStateException, DefaultItem, DescribedItem);
// carries only a message and an optional cause.
public class ClientException extends Exception {

  public ClientException(String message) {
    super(message);
  }

  public ClientException(String message, Throwable cause) {
    super(message, cause);
  }
}
