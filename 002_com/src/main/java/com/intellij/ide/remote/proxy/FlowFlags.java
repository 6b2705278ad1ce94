package com.intellij.ide.remote.proxy;

// Flow-guard holder of the obfuscated code: one static int that the callers read and set (0 on the normal path).
public class FlowFlags {
  private static int primary;

  public static int primary() {
    return primary;
  }

  public static void setPrimary(int value) {
    primary = value;
  }
}
