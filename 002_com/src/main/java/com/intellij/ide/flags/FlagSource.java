package com.intellij.ide.flags;

// The obfuscator's counter holder; 0 on the normal path.
public class FlagSource {
  private static int count;

  public static int current() {
    return count;
  }

  public static void set(int value) {
    count = value;
  }
}
