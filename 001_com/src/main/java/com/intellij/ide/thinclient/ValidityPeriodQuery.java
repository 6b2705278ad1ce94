package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: whether the license's validity period covers a date (the build date). Its values are read through the keyed lookup.
 */
public class ValidityPeriodQuery {
}
