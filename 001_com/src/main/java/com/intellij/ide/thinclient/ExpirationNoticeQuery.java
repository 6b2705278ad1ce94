package com.intellij.ide.thinclient;

/**
 * A query kind of {@link LicenseValidator#check}: the expiry notice to show (14/12/7 days before, or the grace period notice). Its values are read through the keyed lookup.
 */
public class ExpirationNoticeQuery {
}
