package com.jetbrains.crypto;

// Thrown when a cipher text or a hex string cannot be decoded. Its static flags are the
// obfuscated code's flow guard for this package: null on the normal path.
public class CipherException extends Exception {
  private static int[] flags;

  public CipherException() {
  }

  public CipherException(String message) {
    super(message);
  }

  public static int[] flags() {
    return flags;
  }
}
