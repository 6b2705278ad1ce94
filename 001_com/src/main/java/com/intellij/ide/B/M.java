package com.intellij.ide.B;

/**
 * The licence model of a source state ({@link s}): its details ({@code com.intellij.B.B.B}); read through the keyed lookup.
 */
public class M {
}
