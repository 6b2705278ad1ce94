package com.intellij.ide.thinclient;

/**
 * Tells the user about the licence manager's state (the licence manager's provider, {@link AbstractRemoteDebugger#getProvider}).
 */
public interface Notifier {
}
