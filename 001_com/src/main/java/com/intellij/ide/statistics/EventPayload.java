package com.intellij.ide.statistics;

/**
 * The result data that a finished license-dialog event is logged with.
 */
public interface EventPayload {
}
