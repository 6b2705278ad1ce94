package com.intellij.ide.B;

/**
 * A handler that the licensing service runs ({@link c#B(int, x, int)}); reached through the keyed lookup.
 */
public interface x {
}
