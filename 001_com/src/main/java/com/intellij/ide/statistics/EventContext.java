package com.intellij.ide.statistics;

/**
 * The list that a list event of the license dialog was logged for.
 */
public interface EventContext {
}
