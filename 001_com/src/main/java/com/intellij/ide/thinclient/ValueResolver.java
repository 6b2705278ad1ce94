/*
 * Declares a resolver that maps long keys to names and values, plus a factory for one resolver.
 */
package com.intellij.ide.thinclient;

interface ValueResolver<T> {
  static <T> ValueResolver<T> create(String key, T value) {
    return new NamedValue<>(key, value);
  }

  String resolveName(long key);

  Object resolveValue(long key);
}
