/*
 * Package-private base of the checked network exceptions; returning this from fillInStackTrace
 * skips capturing the stack, so instances are cheap but carry no trace.
 */
package com.intellij.remote.net;

abstract class NetworkException extends Exception {
  protected NetworkException() {
  }

  protected NetworkException(String message) {
    super(message);
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
