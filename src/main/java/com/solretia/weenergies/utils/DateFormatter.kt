/*
 * Formats threetenbp dates and times as strings for a configurable locale, US by default. The
 * zoned and local-date methods first pass the pattern through localizedFormatter. The unlocalised
 * and local-date-time methods use the pattern as written.
 */
package com.solretia.weenergies.utils

import android.text.format.DateFormat

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateFormatter(
    private val locale: Locale = Locale.US,
    private val localizedFormatter: (String) -> String = { DateFormat.getBestDateTimePattern(locale, it) },
    private val defaultTimeZone: ZoneId = ZoneId.systemDefault()
) {

    internal fun formatZonedDateTime(zonedDateTime: ZonedDateTime, format: String, atDefaultTimeZone: Boolean): String {
        var formatter = DateTimeFormatter.ofPattern(localizedFormatter(format), locale)

        return if (atDefaultTimeZone) {
            // Keeps the same instant in defaultTimeZone, so the printed wall-clock time may shift.
            zonedDateTime.withZoneSameInstant(defaultTimeZone).format(formatter)
        } else {
            zonedDateTime.format(formatter)
        }
    }


    internal fun formatLocalDate(localDate: LocalDate, format: String) : String {
        val formatter = DateTimeFormatter.ofPattern(localizedFormatter(format), locale)
        return localDate.format(formatter)
    }

    internal fun formatUnlocalisedLocalDate(localDate: LocalDate, format: String) : String {
        // Ignores both the instance locale and localizedFormatter.
        val formatter = DateTimeFormatter.ofPattern(format, Locale.US)
        return localDate.format(formatter)
    }

    internal fun formatLocalDateTime(localDateTime: LocalDateTime, format: String) : String {
        val formatter = DateTimeFormatter.ofPattern(format, locale)
        return localDateTime.format(formatter)
    }

}
