package com.intellij.ide.B.A;

/**
 * Thrown by the licence target's filter when it rejects a licence, with the reason.
 */
public class AR extends RuntimeException {
  public AR(String message) {
    super(message);
  }
}
