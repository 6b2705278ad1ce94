package com.intellij.ide.thinclient;

/**
 * A licence obtained from the licence server by a ticket request ({@link LicenseTicketRequest}).
 */
public interface BuildInfo {
}
