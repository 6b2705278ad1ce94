package com.intellij.ide.session;

// Flow-guard holder of the obfuscated code: one static int[] that the callers read (null on the normal path).
public class FeatureFlags {
  private static int[] activeFlags;

  public static int[] activeFlags() {
    return activeFlags;
  }
}
