package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: whether an attribute of the license data has the expected value. Its values are read through the keyed lookup.
 */
public class AttributeMatchQuery {
}
