package com.intellij.ide.B.A;

/**
 * The licensing facade of one product, kept by id in the license registry ({@link BL}); reached through the keyed lookup.
 */
public class Bi {
}
