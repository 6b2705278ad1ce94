package com.intellij.ide.thinclient;

/**
 * A stored license entry that the license manager compares by name when it removes one; read through the keyed lookup.
 */
public class BreakpointEntry {
}
