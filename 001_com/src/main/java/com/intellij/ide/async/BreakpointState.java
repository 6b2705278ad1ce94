package com.intellij.ide.async;

/**
 * The state of one entry of the license manager's table; the manager toggles it through the keyed lookup.
 */
public class BreakpointState {
}
