package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: one of the dates of the license data, by index. Its values are read through the keyed lookup.
 */
public class IndexedDateQuery {
}
