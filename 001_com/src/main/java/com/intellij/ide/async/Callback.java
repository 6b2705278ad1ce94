package com.intellij.ide.async;

/**
 * What the licence manager tells when a licensed item's licence request ends; reached through the keyed lookup.
 */
public interface Callback {
}
