package com.intellij.ide.B.D;

/**
 * The licence status that the start-up licence flow computes for a product; the constant names are lost.
 */
public enum s {
}
