package com.intellij.ide.statistics;

/**
 * Where a logged licence-dialog flag came from.
 */
public interface EventSource {
}
