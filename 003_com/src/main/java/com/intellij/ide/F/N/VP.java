package com.intellij.ide.F.N;

/** Obfuscator flow-guard holder of Fa: e() is true and j() is false on the normal path. */
final class VP {
  private static boolean e = true;
  private static boolean j;

  private VP() {
  }

  static boolean e() {
    return e;
  }

  static boolean j() {
    return j;
  }
}
