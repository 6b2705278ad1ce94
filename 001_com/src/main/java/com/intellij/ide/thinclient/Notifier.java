package com.intellij.ide.thinclient;

/**
 * Tells the user about the license manager's state (the license manager's provider, {@link AbstractRemoteDebugger#getProvider}).
 */
public interface Notifier {
}
