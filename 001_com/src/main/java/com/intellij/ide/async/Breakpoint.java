package com.intellij.ide.async;

/**
 * A licensed item (product or paid plugin) that the license manager checks; the license dialog lists them
 * and the license store keeps one entry per item. Its members are reached through the keyed lookup.
 */
public interface Breakpoint {
}
