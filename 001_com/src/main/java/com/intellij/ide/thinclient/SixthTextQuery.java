package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: the sixth text field of the license data. Its values are read through the keyed lookup.
 */
public class SixthTextQuery {
}
