package com.intellij.ide.thinclient;

/**
 * What a licence manager ({@link AbstractRemoteDebugger}) is made for: the product and its licence sources.
 */
public class BreakpointContext {
}
