package com.intellij.ide.B.A;

/**
 * A license source that the license holder clears when it switches away from it ({@link A2#setHandler}).
 */
public interface z {
}
