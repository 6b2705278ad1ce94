package com.intellij.host.state;

/**
 * The licence entry that a licence node ({@code BreakpointNode}) holds for its item; read through the keyed lookup.
 */
public class HostEntry {
}
