package com.intellij.ide.session;

import java.util.Date;

// A license read from a license file (DatedFileEntry makes it from its text, name and dates); JbaAccountReflector
// reads the product name of such a license.
public class Snapshot implements EncodedResponse {
  private final String text;
  private final String name;
  private final Date firstDate;
  private final Date secondDate;

  public Snapshot(String text, String name, long key, Date firstDate, Date secondDate) {
    this.text = text;
    this.name = name;
    this.firstDate = firstDate;
    this.secondDate = secondDate;
  }
}
