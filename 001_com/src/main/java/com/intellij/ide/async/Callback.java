package com.intellij.ide.async;

/**
 * What the license manager tells when a licensed item's license request ends; reached through the keyed lookup.
 */
public interface Callback {
}
