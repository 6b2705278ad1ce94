package com.intellij.ide.async.session;

import java.util.Date;

// The license record expired at the given date.
public class ExpiredException extends ValidationException {
  private final Date date;

  public ExpiredException(long key, Date date) {
    super(null);
    this.date = date;
  }

  public Date getDate() {
    return date;
  }
}
