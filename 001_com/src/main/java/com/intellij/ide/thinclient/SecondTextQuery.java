package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: the second text field of the license data. Its values are read through the keyed lookup.
 */
public class SecondTextQuery {
}
