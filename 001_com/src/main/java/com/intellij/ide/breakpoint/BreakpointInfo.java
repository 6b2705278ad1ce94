package com.intellij.ide.breakpoint;

/**
 * What the license manager knows of a paid plugin (made from its descriptor) when it adds a license node for it.
 */
public class BreakpointInfo {
}
