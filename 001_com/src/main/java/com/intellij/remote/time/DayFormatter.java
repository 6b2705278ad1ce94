/*
 * Turns a Date into an int of the form yyyyMMdd in the default time zone, and keeps a static
 * ThinClientLineBreakpointType array that formatting may replace.
 */
package com.intellij.remote.time;

import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DayFormatter {
  private static ThinClientLineBreakpointType[] ignoreSuspension;
  private static final String datePattern;

  static {
    if (breakpointTypes() != null)
      setIgnoreSuspension(new ThinClientLineBreakpointType[3]);
    datePattern = "yyyyMMdd".intern();
  }

  public static int formatToInt(int startTime, Date date, int endTime) {
			// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
			SimpleDateFormat formatter = new SimpleDateFormat(datePattern, Locale.US);
			// Eight digits fit an int: the largest four-digit-year value, 99991231, is far below
			// 2147483647.
			int value = Integer.valueOf(formatter.format(date));
      // While ThinClientLineBreakpointType instances exist, each call replaces the stored array
      // with a new four-element one.
      if (ThinClientLineBreakpointType.getInstances() != null)
        setIgnoreSuspension(new ThinClientLineBreakpointType[4]);
			return value;
  }

  public static ThinClientLineBreakpointType[] breakpointTypes() {
    return ignoreSuspension;
  }

  public static
  void setIgnoreSuspension(ThinClientLineBreakpointType[] types) {
    ignoreSuspension = types;
  }
}
