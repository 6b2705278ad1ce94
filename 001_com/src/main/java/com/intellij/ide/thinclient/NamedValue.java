package com.intellij.ide.thinclient;

// A ValueResolver that holds one name and its value (made by ValueResolver.create).
final class NamedValue<T> implements ValueResolver<T> {
  private final String name;
  private final T value;

  NamedValue(String name, T value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public String resolveName(long key) {
    return name;
  }

  @Override
  public Object resolveValue(long key) {
    return value;
  }
}
