package com.intellij.ide.files;

import com.intellij.ide.async.FormTelemetry;

// Flow-guard holder of the obfuscated code: one static FormTelemetry[] that the callers read and set (null on the normal path).
public class FlowGuard {
  private static FormTelemetry[] tokens;

  public static FormTelemetry[] tokens() {
    return tokens;
  }

  public static void setTokens(FormTelemetry[] value) {
    tokens = value;
  }
}
