package com.intellij.ide.thinclient;

/**
 * A failed lookup (of a license or a cached value); {@link WrappedThrowable} carries the cause.
 */
public class LookupException extends RuntimeException {
  public LookupException() {
  }

  public LookupException(String message) {
    super(message);
  }
}
