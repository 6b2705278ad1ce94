package com.intellij.ide.thinclient;

/**
 * A notice about the licence that {@link LicenseValidator} answers to an {@link ExpirationNoticeQuery}.
 */
public abstract class LicenseNotice {
}
