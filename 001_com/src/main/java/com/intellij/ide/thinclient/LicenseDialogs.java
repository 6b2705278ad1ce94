package com.intellij.ide.thinclient;

/**
 * The license manager's dialogs (the license dialog that a ticket request updates).
 */
public interface LicenseDialogs {
}
