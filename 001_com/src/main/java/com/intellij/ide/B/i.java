package com.intellij.ide.B;

/**
 * A licence source whose state the licence holder restores when it switches back to it ({@code A2.setHandler}).
 */
public interface i {
}
