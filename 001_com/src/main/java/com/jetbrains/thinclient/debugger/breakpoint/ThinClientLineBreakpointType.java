package com.jetbrains.thinclient.debugger.breakpoint;

// Flow-guard holder of the obfuscated code: one static array that the callers read and set.
// It stays null on the normal path, so the statements that callers guard with it do not run.
public class ThinClientLineBreakpointType {
  private static ThinClientLineBreakpointType[] instances;

  public static ThinClientLineBreakpointType[] getInstances() {
    return instances;
  }

  public static void setInstances(ThinClientLineBreakpointType[] value) {
    instances = value;
  }
}
