/*
 * Single-method callback that takes a primitive long, so no boxing occurs.
 */
package com.intellij.ide.thinclient2;

public interface LongAction {
void accept(long value);
}
