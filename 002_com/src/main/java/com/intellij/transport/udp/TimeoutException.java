/*
 * Unchecked exception used as a cheap signal that records no stack trace; it also holds a static
 * FormTelemetry array that other classes read and write through getState and setState.
 */
package com.intellij.transport.udp;

import com.intellij.ide.async.FormTelemetry;

public class TimeoutException extends RuntimeException {
  private static FormTelemetry[] state;

  static {
    if (getState() != null) {
      setState(new FormTelemetry[3]);
    }
  }

  // no stack trace is recorded
  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }

  public static void setState(FormTelemetry[] state) {
    TimeoutException.state = state;
  }

  public static FormTelemetry[] getState() {
    return state;
  }
}
