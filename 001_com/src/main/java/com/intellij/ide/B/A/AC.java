package com.intellij.ide.B.A;

import java.util.Date;

/**
 * Thrown by the license target's filter when a license's date rules it out, with that date.
 */
public class AC extends RuntimeException {
  private final Date date;

  public AC(Date date, long key) {
    this.date = date;
  }

  public Date getDate() {
    return date;
  }
}
