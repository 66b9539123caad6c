/*
 * Answers date and time questions from the injected Clock, so a fixed clock makes every result
 * repeatable. isDay picks begin and end bounds by the current season and tests the present time of
 * day against them.
 */
package com.solretia.weenergies.utils

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

class DateProvider(private val clock: Clock) {

    fun currentDate(): LocalDate = LocalDate.now(clock)

    fun currentDateTime(): LocalDateTime = LocalDateTime.now(clock)

    fun now(): ZonedDateTime = ZonedDateTime.now(clock)

    // Daylight hours per season, compared as fractional hours of the day
    val isDay: Boolean get() = when (currentDate().season()) {

        Season.SPRING -> SPRING_DAY_BEGIN < now().timeToDouble() && now().timeToDouble() < SPRING_DAY_END
        // An INVALID season falls back to the summer bounds.
        Season.SUMMER, Season.INVALID -> SUMMER_DAY_BEGIN < now().timeToDouble() && now().timeToDouble() < SUMMER_DAY_END
        Season.FALL -> FALL_DAY_BEGIN < now().timeToDouble() && now().timeToDouble() < FALL_DAY_END
        Season.WINTER -> WINTER_DAY_BEGIN < now().timeToDouble() && now().timeToDouble() < WINTER_DAY_END

    }

    /**
     * Uses ISO numbering, where Saturday is 6 and Sunday is 7.
     */
    fun isWeekend() = now().dayOfWeek.value == 6 || now().dayOfWeek.value == 7


}
