package com.intellij.ide.remote.proxy;

// Flow-guard holder of the obfuscated code: one static int that the callers read and set (0 on the normal path).
public class CounterGuard {
  private static int state;

  public static int state() {
    return state;
  }

  public static void update(int value) {
    state = value;
  }
}
