package com.intellij.ide.thinclient;

/**
 * A notice about the license that {@link LicenseValidator} answers to an {@link ExpirationNoticeQuery}.
 */
public abstract class LicenseNotice {
}
