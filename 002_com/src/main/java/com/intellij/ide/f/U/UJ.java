package com.intellij.ide.async.U;

// Flow-guard holder of the obfuscated code: one static int[] that Uf reads (null on the normal path).
public class UJ {
  private static int[] flags;

  public static int[] f_18() {
    return flags;
  }
}
