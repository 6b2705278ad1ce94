/*
 * Unchecked exception that signals a receive timeout without capturing a stack trace, and holds a
 * static int array set once at class load.
 */
package com.intellij.transport;

public class ReceiveTimeoutException extends RuntimeException {
  private static int[] state;

  static {
    if (getState() == null) {
      setState(new int[1]);
    }
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }

  public static void setState(int[] newState) {
    state = newState;
  }

  public static int[] getState() {
    return state;
  }
}
