package com.jetbrains.common.util;

// A value that a callback run elsewhere (e.g. on the EDT) reads and replaces.
public class ResultHolder<T> {
  private T value;

  public ResultHolder(T value, long key) {
    this.value = value;
  }
}
