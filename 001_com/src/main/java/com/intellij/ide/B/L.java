package com.intellij.ide.B;

/**
 * The licence store view of the licensing service ({@link c#B_9}); reached through the keyed lookup.
 */
public interface L {
}
