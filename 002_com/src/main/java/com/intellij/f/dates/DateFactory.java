/*
 * Builds a Date from three ints using a US-locale Calendar in a zone whose id is decoded once at
 * class load. makeDate packs the ints and that calendar through ArgPacker, then reflectively
 * invokes a static method resolved from a fixed key and xk. buildDate does the calendar work: it
 * clears the calendar, sets year, month and day, and reads the time. Any Throwable escapes
 * unchecked through sneakyThrow.
 */
package com.intellij.f.dates;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFactory {

  private static final String zoneId;

  static {
    // the zone id is stored encoded and decoded once here
    char[] chars = "".toCharArray();
    int index = 0;
    do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 8;
          break;
        case 1:
          mask = 117;
          break;
        case 2:
          mask = 13;
          break;
        case 3:
          mask = 99;
          break;
        case 4:
          mask = 81;
          break;
        case 5:
          mask = 43;
          break;
        default:
          mask = 12;
          break;
      }
      chars[index] = (char) (chars[index] ^ (115 ^ mask));
      index++;
    } while (index < chars.length);
    zoneId = new String(chars).intern();
  }

  public static Date makeDate(int key, long xk, int idx, int field) {
    try {
      Object[] args = ArgPacker.pack((Object) key, idx, (Object) field, Calendar.getInstance(TimeZone.getTimeZone(zoneId), Locale.US));
      Method method = ArgPacker.resolveMethod(7275675042888914071L, xk);
      try {
        return (Date) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwrapping the InvocationTargetException lets callers see the invoked method's own
        // exception instead of the reflection wrapper.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static Date buildDate(int key, int idx, int field, Calendar calendar) {
    // clear() resets every field, including the time of day, so the result is midnight of that day
    // in the calendar's zone.
    calendar.clear();
    // The month is zero-based, so idx 11 is December; with the default lenient calendar, a field
    // of 0 rolls back to the last day of the previous month.
    calendar.set(key, idx, field);
    return calendar.getTime();
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast throws a checked Throwable without declaring it; the RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }
}
