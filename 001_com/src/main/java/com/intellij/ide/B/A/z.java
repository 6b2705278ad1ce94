package com.intellij.ide.B.A;

/**
 * A licence source that the licence holder clears when it switches away from it ({@link A2#setHandler}).
 */
public interface z {
}
