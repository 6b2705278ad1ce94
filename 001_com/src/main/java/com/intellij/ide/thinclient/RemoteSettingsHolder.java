package com.intellij.ide.thinclient;

/**
 * The settings of the license dialog's account model ({@code consent.RemoteBridge}). Read through the keyed lookup.
 */
public interface RemoteSettingsHolder {
}
