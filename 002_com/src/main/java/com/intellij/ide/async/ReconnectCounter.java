package com.intellij.ide.async;

// Flow-guard holder of the obfuscated code: one static counter that the callers read and set (0 on the normal path).
// Its class also serves as the element type of the guard arrays that SlotException and DateCodec hold.
public class ReconnectCounter {
  private static int state;

  public static int state() {
    return state;
  }

  public static void setState(int value) {
    state = value;
  }
}
