package com.intellij.ide.async;

/**
 * The licence source that a licence query was answered from (one per node of the licence manager).
 */
public interface BreakpointHost {
}
