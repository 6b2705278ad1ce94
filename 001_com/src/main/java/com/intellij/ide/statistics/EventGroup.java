package com.intellij.ide.statistics;

/**
 * The kind of a started licence-dialog event.
 */
public interface EventGroup {
}
