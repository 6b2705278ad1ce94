package com.intellij.ide.thinclient;

/**
 * The licence-key source of the licence dialog: it gives the licence of a key ({@link BreakpointResolver}).
 * Its members are reached through the keyed lookup.
 */
public interface BreakpointLocation extends RemoteTarget {
}
