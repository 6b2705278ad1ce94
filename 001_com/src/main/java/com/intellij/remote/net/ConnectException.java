/*
 * Checked NetworkException that also owns a static int array, made non-null at class load, which
 * Packet and Payload equality and hashing read.
 */
package com.intellij.remote.net;

public class ConnectException extends NetworkException {
  private static int[] flags;

  static {
    if (getFlags() == null)
      setFlags(new int[1]);
  }

  public ConnectException() {
  }

  public ConnectException(String message) {
    super(message);
  }

  public static void setFlags(int[] values) {
    flags = values;
  }

  public static int[] getFlags() {
    return flags;
  }
}
