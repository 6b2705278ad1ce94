package com.intellij.ide.B;

/**
 * The license store view of the licensing service ({@link c#B_9}); reached through the keyed lookup.
 */
public interface L {
}
