/*
 * Formats a Date with a fixed pattern and parses the formatted text as an int. The pattern is
 * rebuilt once at class load by XOR-ing each char with a mask that repeats every seven positions.
 * A static ReconnectCounter array is read and replaced only through the public accessors.
 */
package com.intellij.f.dates;

import com.intellij.ide.async.ReconnectCounter;
import com.intellij.transport.udp.TimeoutException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateCodec {
  private static final String pattern;

  private static ReconnectCounter[] slots;

  static {
    if (getSlots() != null) {
      setSlots(new ReconnectCounter[4]);
    }
    // the date pattern is stored encoded and decoded once here
    char[] chars = "G$w5\u001du\u001fZ".toCharArray();
    int index = 0;
    do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 40;
          break;
        case 1:
          mask = 75;
          break;
        case 2:
          mask = 24;
          break;
        case 3:
          mask = 90;
          break;
        case 4:
          mask = 70;
          break;
        case 5:
          mask = 46;
          break;
        default:
          mask = 109;
          break;
      }
      // Each char is XORed with 22 ^ mask; for example index 2 takes case 2, so its char is XORed
      // with 22 ^ 24 = 14.
      chars[index] = (char) (chars[index] ^ (22 ^ mask));
      index++;
    } while (index < chars.length);
    pattern = new String(chars).intern();
  }

  public static int formatDateAsInt(int key, short idx, Date date, int field) {
    long xk = ((long) key << 32) | ((long) idx << 48) >>> 32 | ((long) field << 48) >>> 48;
    int result;
    getSlots();
    try {
      // A new formatter is built on each call, so concurrent callers never share SimpleDateFormat
      // state.
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
      // Integer.valueOf throws NumberFormatException when the formatted text is not a decimal int
      // in range, and the catch below does not handle it.
      result = Integer.valueOf(format.format(date));
      // A non-zero ReconnectCounter state replaces the shared slots with a fresh two-element
      // array.
      if (ReconnectCounter.state() != 0) {
        setSlots(new ReconnectCounter[2]);
      }
    } catch (TimeoutException e) {
      // passThrough returns the exception unchanged, so the original TimeoutException is rethrown.
      throw passThrough(e);
    }
    return result;
  }

  public static void setSlots(ReconnectCounter[] slots) {
    DateCodec.slots = slots;
  }

  public static ReconnectCounter[] getSlots() {
    return slots;
  }

  private static TimeoutException passThrough(TimeoutException e) {
    return e;
  }
}
