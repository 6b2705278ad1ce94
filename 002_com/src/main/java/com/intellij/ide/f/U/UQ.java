package com.intellij.ide.async.U;

// Base of the licensing client's checked errors in this build (Ug, Ul); 001 names it
// com.intellij.ide.thinclient.ClientException. Carries only a message and an optional cause.
public class UQ extends Exception {

  public UQ() {
    super();
  }

  public UQ(String message) {
    super(message);
  }

  public UQ(String message, Throwable cause) {
    super(message, cause);
  }
}
