package com.intellij.ide.bugreport;

// Flow-guard holder of the obfuscated code: one static int that the callers read and set (0 on the normal path).
public class FlowState {
  private static int value;

  public static int get() {
    return value;
  }

  public static void set(int value) {
    FlowState.value = value;
  }
}
