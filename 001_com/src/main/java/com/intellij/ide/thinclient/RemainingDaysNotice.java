package com.intellij.ide.thinclient;

/**
 * A license notice: the days left before the license asked about expires.
 */
public final class RemainingDaysNotice extends LicenseNotice {
  private final ExpirationNoticeQuery query;
  private final int days;

  public RemainingDaysNotice(ExpirationNoticeQuery query, int days) {
    this.query = query;
    this.days = days;
  }
}
