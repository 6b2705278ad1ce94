package com.intellij.ide.remote.proxy;

// Flow-guard holder of the obfuscated code: one static int that the callers read and set (0 on the normal path).
public class ControlFlag {
  private static int current;

  public static int current() {
    return current;
  }

  public static void setCurrent(int value) {
    current = value;
  }
}
