/*
 * An IOException that skips stack-trace capture by returning itself from fillInStackTrace.
 */
package com.intellij.ide.session;

import java.io.IOException;

final class SilentIOException extends IOException {
  @Override
  public Throwable fillInStackTrace() {
    return this;
  }
}
