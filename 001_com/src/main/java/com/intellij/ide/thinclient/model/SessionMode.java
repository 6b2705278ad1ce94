package com.intellij.ide.thinclient.model;

/**
 * Which licence source the licence dialog's background session uses (licence key or licence server). Compared
 * with the values read through the keyed lookup.
 */
public interface SessionMode {
}
