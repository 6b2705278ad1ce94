package com.intellij.ide.statistics;

/**
 * The kind of a started license-dialog event.
 */
public interface EventGroup {
}
