/*
 * Callback with a single no-argument, no-result method named reset.
 */
package com.intellij.ide.thinclient2;

public interface Resettable {
  void reset();
}
