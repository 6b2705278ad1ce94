package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: whether the license string verifies (certificate, signature, id). Its values are read through the keyed lookup.
 */
public class VerifiedQuery {
}
