package com.intellij.ide.eula;

// Flow-guard holder of the obfuscated code: one static String[] that the callers read (null on the normal path).
public class FlowGuard {
  private static String[] token;

  public static String[] token() {
    return token;
  }
}
