package com.intellij.ide.thinclient;

/**
 * The licence-server source of the licence dialog: it gives the licence-server ticket. Its members are reached
 * through the keyed lookup.
 */
public interface RemoteDocument extends RemoteTarget {
}
