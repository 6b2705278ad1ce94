package com.intellij.ide.B.A;

/**
 * The main license window of the start-up license flow ({@link Bw}); shown through the keyed lookup.
 */
public interface b {
}
