package com.intellij.ide.license;

// Flow-guard holder of the obfuscated code: one static int counter that LoadingFormPanel reads and sets (not read
// on the normal path).
public class Target {
  private static int count;

  public static int getCount() {
    return count;
  }

  public static void setCount(int value) {
    count = value;
  }
}
