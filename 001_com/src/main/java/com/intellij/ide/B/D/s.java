package com.intellij.ide.B.D;

/**
 * The license status that the start-up license flow computes for a product; the constant names are lost.
 */
public enum s {
}
