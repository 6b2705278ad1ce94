/*
 * An exception subtype of ClientException that only passes its message to the superclass.
 */
package com.intellij.ide.thinclient;

public class ClientStateException extends ClientException {

  public ClientStateException(String message) {
    super(message);
  }
}
