package com.intellij.ide.thinclient;

/**
 * A license notice: the license expires in a number of days.
 */
public final class CountdownNotice extends LicenseNotice {
  private final NoticeKind kind;
  private final int days;
  private final String message;

  public CountdownNotice(NoticeKind kind, int days, String message) {
    this.kind = kind;
    this.days = days;
    this.message = message;
  }
}
