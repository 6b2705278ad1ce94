package com.intellij.ide.thinclient;

/**
 * What a license manager ({@link AbstractRemoteDebugger}) is made for: the product and its license sources.
 */
public class BreakpointContext {
}
