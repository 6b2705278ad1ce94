package com.intellij.ide.B;

/**
 * A license source of a product (a license key, the license server, the JetBrains Account, a trial, ...), as the
 * per-product license holder ({@code A2}) lists them and switches the current one; reached through the keyed lookup.
 */
public interface f<T> {
}
