package com.intellij.ide.async;

// Flow-guard holder of the obfuscated code: one static counter that the callers read and set (0 on the normal path).
public class FormTelemetry {
  private static int counter;

  public static int getCounter() {
    return counter;
  }

  public static void setCounter(int value) {
    counter = value;
  }
}
