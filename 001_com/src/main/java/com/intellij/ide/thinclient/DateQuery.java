package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: a date of the license data named by the query. Its values are read through the keyed lookup.
 */
public class DateQuery {
}
