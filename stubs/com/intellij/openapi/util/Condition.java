// Stand-in for the IDE platform's Condition: a predicate on one value.
package com.intellij.openapi.util;

@FunctionalInterface
public interface Condition<T> {
  boolean value(T t);
}
