package com.intellij.ide.thinclient;

import java.util.Date;

/**
 * A plain license copied into a license node: its name, the node's name and dates.
 */
public class BasicSessionInfo {
  private final String basicName;
  private final String name;
  private final Date date;
  private final Date secondDate;

  public BasicSessionInfo(String basicName, String name, long key, Date date, Date secondDate) {
    this.basicName = basicName;
    this.name = name;
    this.date = date;
    this.secondDate = secondDate;
  }
}
