package com.intellij.ide.thinclient;

/**
 * The license manager that starts license-server ticket requests ({@link LicenseTicketRequest}); its state is
 * read through the keyed lookup.
 */
public class LicenseManager {
}
