package com.intellij.ide.files;

import com.intellij.ide.async.FormTelemetry;

// Flow-guard holder of the obfuscated code: one static FormTelemetry[] that the callers read (null on the normal path).
public class FlowGuard {
  private static FormTelemetry[] tokens;

  public static FormTelemetry[] tokens() {
    return tokens;
  }
}
