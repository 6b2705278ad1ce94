package com.intellij.ide.async;

/**
 * Flow-guard counter of the obfuscator; its callers take their normal path while it stays 0.
 */
public final class W {
  private static int counter;

  private W() {
  }

  public static int t() {
    return counter;
  }

  public static void U(int value) {
    counter = value;
  }
}
