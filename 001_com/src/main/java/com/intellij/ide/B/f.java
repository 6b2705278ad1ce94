package com.intellij.ide.B;

/**
 * A licence source of a product (a licence key, the licence server, the JetBrains Account, a trial, ...), as the
 * per-product licence holder ({@code A2}) lists them and switches the current one; reached through the keyed lookup.
 */
public interface f<T> {
}
