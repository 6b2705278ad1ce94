package com.intellij.ide.thinclient.model;

/**
 * Which license source the license dialog's background session uses (license key or license server). Compared
 * with the values read through the keyed lookup.
 */
public interface SessionMode {
}
