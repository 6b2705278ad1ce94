package com.intellij.ide.thinclient;

/**
 * The licence manager's dialogs (the licence dialog that a ticket request updates).
 */
public interface LicenseDialogs {
}
