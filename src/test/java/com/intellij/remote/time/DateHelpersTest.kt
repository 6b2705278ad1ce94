/*
 * Pins the default time zone to GMT, builds a date with DateFactory, and checks that DayFormatter
 * and DateCodec both turn it into the same yyyyMMdd number; the saved zone is restored in finally.
 */
package com.intellij.remote.time

import com.intellij.f.dates.DateCodec
import java.util.Calendar
import java.util.TimeZone
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DateHelpersTest {
  @Test
  fun `a date built by DateFactory formats to its yyyyMMdd number in 001 and 002`() {
    val saved = TimeZone.getDefault()
    // A fixed zone keeps the day from shifting with the machine's zone.
    TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
    try {
      val date = DateFactory.createDate(2026, 0L, Calendar.DECEMBER, 18)
      assertEquals(20261218, DayFormatter.formatToInt(0, date, 0))
      assertEquals(20261218, DateCodec.formatDateAsInt(0, 0, date, 0))
    }
    finally {
      TimeZone.setDefault(saved)
    }
  }
}
