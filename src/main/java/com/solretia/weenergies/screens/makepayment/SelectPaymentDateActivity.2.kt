package com.solretia.weenergies.screens.makepayment

import java.util.TimeZone

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Noon keeps the instant on this calendar date even if the offset shifts by an hour later that
 * day.
 */
val LocalDate.localEpochMillisNoon: Long
  get() {
    val defaultTimeZone = TimeZone.getDefault()
    val offset = defaultTimeZone.getOffset(
        era.value,
        year,
        monthValue - 1, // java.util.Calendar convention for month value is: January = 0, December = 11
        dayOfMonth,
        dayOfWeek.value,
        0 // ThreeTen evaluates the time of day field separately, so we put 0 here
    )
    // The offset is in milliseconds, so divide by 1000 for seconds, e.g. -18000000 ms gives -18000
    // s.
    return atTime(12, 0).toEpochSecond(ZoneOffset.ofTotalSeconds(offset / 1000)) * 1000
  }
