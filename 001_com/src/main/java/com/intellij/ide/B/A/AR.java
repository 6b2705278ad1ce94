package com.intellij.ide.B.A;

/**
 * Thrown by the license target's filter when it rejects a license, with the reason.
 */
public class AR extends RuntimeException {
  public AR(String message) {
    super(message);
  }
}
