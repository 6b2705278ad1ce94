package com.intellij.ide.thinclient;

/**
 * The settings of the licence dialog's account model ({@code consent.RemoteBridge}). Read through the keyed lookup.
 */
public interface RemoteSettingsHolder {
}
