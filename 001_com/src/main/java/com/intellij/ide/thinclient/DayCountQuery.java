package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: the number of grace days. Its values are read through the keyed lookup.
 */
public class DayCountQuery {
}
