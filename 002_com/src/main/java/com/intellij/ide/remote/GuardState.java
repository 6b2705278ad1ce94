package com.intellij.ide.remote;

// Flow-guard holder of the obfuscated code: one static int that the callers read and set (0 on the normal path).
public class GuardState {
  private static int state;

  public static int read() {
    return state;
  }

  public static void write(int value) {
    state = value;
  }
}
