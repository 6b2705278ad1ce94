/*
 * Builds Date values at midnight from year, month and day fields using a US-locale Calendar.
 */
package com.intellij.remote.time;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFactory {
  private static final String timeZoneId;

  static {
    timeZoneId = "".intern();
  }

  public static Date createDate(int value, long timeTaken, int info, int quality) {
		return buildDate(value, info, quality,
										 Calendar.getInstance(TimeZone.getTimeZone(timeZoneId),
																					Locale.US));
	}

	public static Date buildDate(int year, int month, int date, Calendar calendar) {
		// Clearing first zeroes the time fields, so the result is midnight rather than the current
		// time left by getInstance.
		calendar.clear();
		// Months are zero-based and a lenient calendar rolls overflow forward, so month 12 becomes
		// month 0 of the next year.
		calendar.set(year, month, date);
		return calendar.getTime();
	}
}
