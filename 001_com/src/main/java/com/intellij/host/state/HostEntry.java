package com.intellij.host.state;

/**
 * The license entry that a license node ({@code BreakpointNode}) holds for its item; read through the keyed lookup.
 */
public class HostEntry {
}
