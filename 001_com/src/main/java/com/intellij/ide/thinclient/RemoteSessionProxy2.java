package com.intellij.ide.thinclient;

/**
 * The licence manager's settings: what each licence provider hands out ({@code RemoteApi.fetchState}) and
 * the licence manager keeps ({@code AbstractRemoteDebugger.getSettings}). Read through the keyed lookup.
 */
public interface RemoteSessionProxy2 {
}
