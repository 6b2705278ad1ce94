package com.intellij.ide.breakpoint;

/**
 * What the licence manager knows of a paid plugin (made from its descriptor) when it adds a licence node for it.
 */
public class BreakpointInfo {
}
