package com.intellij.ide.async;

/**
 * A licensed item (product or paid plugin) that the licence manager checks; the licence dialog lists them
 * and the licence store keeps one entry per item. Its members are reached through the keyed lookup.
 */
public interface Breakpoint {
}
