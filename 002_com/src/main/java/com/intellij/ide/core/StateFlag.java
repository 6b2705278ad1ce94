package com.intellij.ide.core;

// Flow-guard holder of the obfuscated code: one static int that the callers read and set (0 on the normal path).
public class StateFlag {
  private static int current;

  public static int current() {
    return current;
  }

  public static void setCurrent(int value) {
    current = value;
  }
}
