package com.intellij.ide.B.A;

/**
 * The license registry's session tracker ({@link BL#B_12}), made with its listener ({@link l}).
 */
public class C {
  private final l listener;

  public C(int keyHigh, l listener, int keyLow) {
    this.listener = listener;
  }
}
