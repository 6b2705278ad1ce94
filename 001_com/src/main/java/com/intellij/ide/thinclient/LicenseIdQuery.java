package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: the licence id. Its values are read through the keyed lookup.
 */
public class LicenseIdQuery {
}
