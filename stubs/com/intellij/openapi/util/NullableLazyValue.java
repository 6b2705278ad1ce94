// Stand-in for the IDE platform's NullableLazyValue: computes its value once, on first use (null allowed).
package com.intellij.openapi.util;

import java.util.function.Supplier;

public abstract class NullableLazyValue<T> {
  private boolean computed;
  private T value;

  protected abstract T compute();

  public static <T> NullableLazyValue<T> lazyNullable(Supplier<? extends T> supplier) {
    return new NullableLazyValue<>() {
      @Override
      protected T compute() {
        return supplier.get();
      }
    };
  }

  public synchronized T getValue() {
    if (!computed) {
      value = compute();
      computed = true;
    }
    return value;
  }
}
