package com.intellij.ide.thinclient;

/**
 * The name of a token claim together with the type of its value.
 */
final class TypedKey<T> {
  private final String name;
  private final Class<T> type;

  TypedKey(String name, Class<T> type) {
    this.name = name;
    this.type = type;
  }

  String getName() {
    return name;
  }

  Class<T> getType() {
    return type;
  }
}
