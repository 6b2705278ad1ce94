package com.intellij.ide.thinclient;

/**
 * A license notice: the license has expired and is in its grace period until the given date.
 */
public final class GracePeriodNotice extends LicenseNotice {
  private final ExpirationNoticeQuery query;
  private final Object graceEnd;

  public GracePeriodNotice(ExpirationNoticeQuery query, Object graceEnd) {
    this.query = query;
    this.graceEnd = graceEnd;
  }
}
