package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: whether a date of the license data is still ahead of a reference date. Its values are read through the keyed lookup.
 */
public class DateCheckQuery {
}
