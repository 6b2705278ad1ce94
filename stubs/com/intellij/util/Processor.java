// Stand-in for the IDE platform's Processor: takes one item after another; false stops the walk.
package com.intellij.util;

@FunctionalInterface
public interface Processor<T> {
  boolean process(T t);
}
