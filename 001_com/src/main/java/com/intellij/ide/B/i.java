package com.intellij.ide.B;

/**
 * A license source whose state the license holder restores when it switches back to it ({@code A2.setHandler}).
 */
public interface i {
}
