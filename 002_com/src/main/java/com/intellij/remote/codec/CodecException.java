/*
 * Checked exception for codec failures, built bare or wrapping a cause.
 */
package com.intellij.remote.codec;

public class CodecException extends Exception {

  public CodecException() {
    super();
  }

  public CodecException(final Throwable cause) {
    super(cause);
  }
}
