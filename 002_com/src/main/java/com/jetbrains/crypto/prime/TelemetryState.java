package com.jetbrains.crypto.prime;

import com.intellij.ide.async.FormTelemetry;

// Flow-guard holder of the obfuscated code in this package: null on the normal path.
public class TelemetryState {
  private static FormTelemetry[] current;

  public static FormTelemetry[] current() {
    return current;
  }
}
