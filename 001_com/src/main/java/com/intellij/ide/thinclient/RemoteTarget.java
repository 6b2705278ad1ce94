package com.intellij.ide.thinclient;

/**
 * A licence source that the licence dialog can use: a licence key ({@link BreakpointLocation}) or a licence server
 * ({@link RemoteDocument}).
 */
public interface RemoteTarget {
}
