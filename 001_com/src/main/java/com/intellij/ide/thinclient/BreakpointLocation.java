package com.intellij.ide.thinclient;

/**
 * The license-key source of the license dialog: it gives the license of a key ({@link BreakpointResolver}).
 * Its members are reached through the keyed lookup.
 */
public interface BreakpointLocation extends RemoteTarget {
}
