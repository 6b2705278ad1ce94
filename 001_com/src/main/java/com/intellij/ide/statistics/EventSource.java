package com.intellij.ide.statistics;

/**
 * Where a logged license-dialog flag came from.
 */
public interface EventSource {
}
