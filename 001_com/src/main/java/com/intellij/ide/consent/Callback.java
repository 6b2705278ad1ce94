package com.intellij.ide.consent;

/**
 * A listener that {@link EventDispatcher#fireEvent} hands each result value to.
 */
public interface Callback {
  void onResult(Object value);
}
