package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: a flag given as text in the license data. Its values are read through the keyed lookup.
 */
public class FlagTextQuery {
}
