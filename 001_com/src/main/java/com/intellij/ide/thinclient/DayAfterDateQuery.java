package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: the day after a date of the license data. Its values are read through the keyed lookup.
 */
public class DayAfterDateQuery {
}
