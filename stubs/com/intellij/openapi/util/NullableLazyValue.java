// Stand-in for the IDE platform's NullableLazyValue: computes its value once, on first use (null allowed).
package com.intellij.openapi.util;

public abstract class NullableLazyValue<T> {
  private boolean computed;
  private T value;

  protected abstract T compute();

  public synchronized T getValue() {
    if (!computed) {
      value = compute();
      computed = true;
    }
    return value;
  }
}
