package com.intellij.ide.thinclient;

/**
 * A stored licence entry that the licence manager compares by name when it removes one; read through the keyed lookup.
 */
public class BreakpointEntry {
}
