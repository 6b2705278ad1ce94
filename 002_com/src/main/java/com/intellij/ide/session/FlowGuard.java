package com.intellij.ide.session;

// Flow-guard holder of the obfuscated code: one static int[] that the callers read and set (null on the normal path).
public class FlowGuard {
  private static int[] flags;

  public static int[] flags() {
    return flags;
  }

  public static void setFlags(int[] value) {
    flags = value;
  }
}
