// Stand-in for the IDE platform's Pointer: a handle that gives back its object (or null once it is gone).
package com.intellij.model;

public interface Pointer<T> {
  T dereference();
}
