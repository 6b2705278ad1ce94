package com.intellij.ide.B;

/**
 * A licence source's state for a product, as the licensing facade hands it out; read through the keyed lookup.
 */
public class s {
}
