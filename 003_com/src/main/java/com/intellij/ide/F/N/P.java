package com.intellij.ide.F.N;

/** Response of a token login: an error or a value (Fa builds {@code new P<>(error, key, null)} on failure). */
public class P<T> extends u {
  private final M error;
  private final T value;

  public P(M error, long key, T value) {
    this.error = error;
    this.value = value;
  }

  public M getError() {
    return error;
  }

  public T getValue() {
    return value;
  }
}
