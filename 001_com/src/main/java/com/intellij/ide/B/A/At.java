package com.intellij.ide.B.A;

/**
 * The license registry's shared state ({@link BL} stores one at start in a static field); read through the keyed lookup.
 */
public class At {
}
