package com.intellij.ide.thinclient;

/**
 * A license obtained from the license server by a ticket request ({@link LicenseTicketRequest}).
 */
public interface BuildInfo {
}
