package com.intellij.ide.thinclient;

/**
 * The licence manager that starts licence-server ticket requests ({@link LicenseTicketRequest}); its state is
 * read through the keyed lookup.
 */
public class LicenseManager {
}
