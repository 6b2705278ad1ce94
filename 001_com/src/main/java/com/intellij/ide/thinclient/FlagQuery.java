package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: a flag of the licence data. Its values are read through the keyed lookup.
 */
public class FlagQuery {
}
