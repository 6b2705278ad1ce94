package com.intellij.ide.state;

// Flow-guard holder of the obfuscated code: one static int counter that EventLogger reads and sets (0 on the normal path).
public class Guard {
  private static int count;

  public static int count() {
    return count;
  }

  public static void setCount(int value) {
    count = value;
  }
}
