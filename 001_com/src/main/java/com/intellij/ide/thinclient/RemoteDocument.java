package com.intellij.ide.thinclient;

/**
 * The license-server source of the license dialog: it gives the license-server ticket. Its members are reached
 * through the keyed lookup.
 */
public interface RemoteDocument extends RemoteTarget {
}
