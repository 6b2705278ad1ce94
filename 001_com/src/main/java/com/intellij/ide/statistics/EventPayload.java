package com.intellij.ide.statistics;

/**
 * The result data that a finished licence-dialog event is logged with.
 */
public interface EventPayload {
}
