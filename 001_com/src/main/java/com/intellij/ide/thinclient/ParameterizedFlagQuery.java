package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: a flag of the license data named by the query's parameter. Its values are read through the keyed lookup.
 */
public class ParameterizedFlagQuery {
}
