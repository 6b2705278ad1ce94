package com.intellij.ide.thinclient;

/**
 * A license source that the license dialog can use: a license key ({@link BreakpointLocation}) or a license server
 * ({@link RemoteDocument}).
 */
public interface RemoteTarget {
}
