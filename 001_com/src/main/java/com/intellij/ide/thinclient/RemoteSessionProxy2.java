package com.intellij.ide.thinclient;

/**
 * The license manager's settings: what each license provider hands out ({@code RemoteApi.fetchState}) and
 * the license manager keeps ({@code AbstractRemoteDebugger.getSettings}). Read through the keyed lookup.
 */
public interface RemoteSessionProxy2 {
}
