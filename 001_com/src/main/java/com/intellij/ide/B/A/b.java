package com.intellij.ide.B.A;

/**
 * The main licence window of the start-up licence flow ({@link Bw}); shown through the keyed lookup.
 */
public interface b {
}
