package com.intellij.ide.async;

/**
 * The license source that a license query was answered from (one per node of the license manager).
 */
public interface BreakpointHost {
}
