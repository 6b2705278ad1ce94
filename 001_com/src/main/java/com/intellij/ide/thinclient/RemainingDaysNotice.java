package com.intellij.ide.thinclient;

/**
 * A licence notice: the days left before the licence asked about expires.
 */
public final class RemainingDaysNotice extends LicenseNotice {
  private final ExpirationNoticeQuery query;
  private final int days;

  public RemainingDaysNotice(ExpirationNoticeQuery query, int days) {
    this.query = query;
    this.days = days;
  }
}
