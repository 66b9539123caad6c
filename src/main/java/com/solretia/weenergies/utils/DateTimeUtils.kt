/*
 * Date and time helpers that turn threeten values into display strings, map dates to seasons and
 * label days as today or tomorrow. Most formatters fetch a DateFormatter from appKodein on every
 * call and hand it a pattern. Two 12-hour helpers skip it and use a fixed US-locale
 * DateTimeFormatter instead. The @JvmName functions let Java call some extensions as plain static
 * functions.
 */
package com.solretia.weenergies.utils

import com.solretia.weenergies.R
import com.solretia.weenergies.appKodein
import org.kodein.di.generic.instance
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Hours of the day as doubles, on the same scale as timeToDouble, so 5.5 compares equal to 5:30.
 */
const val FALL_DAY_BEGIN = 7.0
const val FALL_DAY_END = 18.0
const val WINTER_DAY_BEGIN = 7.0
const val WINTER_DAY_END = 17.0
const val SPRING_DAY_BEGIN = 5.5
const val SPRING_DAY_END = 19.5
const val SUMMER_DAY_BEGIN = 5.5
const val SUMMER_DAY_END = 20.0



/**
 * These match threeten's ISO DayOfWeek values, where Monday is 1 and Sunday is 7.
 */
const val SUNDAY = 7
const val SATURDAY = 6

fun ZonedDateTime.monthDayTimeFormat(): String {
    // The delegate resolves the formatter from Kodein when it is first read, and that happens
    // again on each call because the property is local.
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatZonedDateTime(this, "MMMM dd, h:mm a", true)
}

/**
 * An extension on ZonedDateTime compiles to a static method with the same JVM signature as this
 * function, so a distinct JvmName is needed to avoid a platform declaration clash.
 */
@JvmName("monthDayTimeFormatOf") fun monthDayTimeFormat(date: ZonedDateTime) = date.monthDayTimeFormat()

fun ZonedDateTime.monthDayTimeFormatAsterisk(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return "${dateFormatter.formatZonedDateTime(this, "MMMM dd, h:mm a", true)} *"
}

@JvmName("monthDayTimeFormatAsteriskOf") fun monthDayTimeFormatAsterisk(date: ZonedDateTime) = date.monthDayTimeFormatAsterisk()

/**
 * Minutes become a fraction of an hour and seconds are dropped: 14:45:30 gives 14 + 45/60 = 14.75.
 */
fun ZonedDateTime.timeToDouble(): Double = hour + minute / 60.0

/**
 * Moves this instant into today's zone, then compares year and dayOfYear with today and today plus
 * one day. Comparing the year matters at a year boundary, where tomorrow's dayOfYear is 1 in the
 * next year.
 */
fun ZonedDateTime.informalDayResId(today: ZonedDateTime): StringResource {
    val tomorrow = today.plusDays(1)
    val resourceId =  withZoneSameInstant(today.zone).run {
        when {
            year == today.year && dayOfYear == today.dayOfYear -> StringResource(R.string.general_today)
            year == tomorrow.year && dayOfYear == tomorrow.dayOfYear -> StringResource(R.string.general_tomorrow)
            // Falls back to the date in its original zone
            else -> this@informalDayResId.monthDayFormat().asResource
        }
    }

    return resourceId

}


fun ZonedDateTime.monthDayFormat(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatZonedDateTime(this, "MMMM dd", true)
}

fun ZonedDateTime.timeFormat(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatZonedDateTime(this, "h:mm a", true)
}

fun LocalDateTime.time24Format(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDateTime(this, "HH:mm")
}

fun LocalDateTime.timeHourFormat(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDateTime(this, "h a.")
}

/**
 * With the US locale fixed, the markers are always "AM" and "PM" whatever the device locale, and
 * the next function depends on that.
 */
fun LocalDateTime.time12HourFormat(): String = format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))

/**
 * 13:05 formats as "1:05 PM" and becomes "1:05 p.m.".
 */
fun LocalDateTime.time12HourFormatLowerCase(): String = format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)).replace("AM", "a.m.").replace("PM", "p.m.")

fun LocalDate.numericFormat(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDate(this, "MM/dd/yy")
}

@JvmName("numericFormatOf") fun numericFormat(date: LocalDate) = date.numericFormat()

/**
 * Uses the unlocalised formatter with underscores, giving a sortable year-month-day string.
 */
fun LocalDate.numericFormatPdf(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatUnlocalisedLocalDate(this, "yyyy_MM_dd")
}

fun LocalDate.numericFormatFullYear(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDate(this, "MM/dd/yyyy")
}

fun LocalDate.fullDayAndAbbreviatedMonthFullYear(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDate(this, "EEEE, MMM dd, yyyy")
}

@JvmName("fullDayAndAbbreviatedMonthFullYearOf") fun fullDayAndAbbreviatedMonthFullYear(date: LocalDate) = date.fullDayAndAbbreviatedMonthFullYear()

fun LocalDate.numericDayAndAbbreviatedMonthFullYear(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDate(this, "MMM dd, yyyy")
}

fun LocalDate.formatYYYYMMDDWithDashes(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatUnlocalisedLocalDate(this, "yyyy-MM-dd")
}

fun LocalDate.numericFormatNoYear(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDate(this, "MM/dd")
}

fun LocalDate.shortMonthFormat(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDate(this, "MMM")
}

@JvmName("shortMonthFormatOf") fun shortMonthFormat(date: LocalDate) = date.shortMonthFormat()

fun LocalDate.monthFormatWithYear(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDate(this, "MMMM yyy")
}

fun LocalDate.shortMonthFormatWithYear(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDate(this, "MMM yyy")
}

/**
 * The pattern yields 9 digits: day, hour, minute, second and tenths of a second. The largest,
 * 311235599, fits in an Int. Month and year are dropped, so the same value comes back in a later
 * month.
 */
fun LocalDateTime.numericFormatNotificationId(): Int {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDateTime(this, "ddHHmmssS").toInt()
}

fun LocalDateTime.timeStamp(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    return dateFormatter.formatLocalDateTime(this, "yyyyMMdd_HHmmss")
}

fun LocalDate.season(): Season = when(this.month) {
    null -> Season.INVALID
    Month.JANUARY -> Season.WINTER
    Month.FEBRUARY -> Season.WINTER
    Month.MARCH -> Season.SPRING
    Month.APRIL -> Season.SPRING
    Month.MAY -> Season.SPRING
    Month.JUNE -> Season.SUMMER
    Month.JULY -> Season.SUMMER
    Month.AUGUST -> Season.SUMMER
    Month.SEPTEMBER -> Season.FALL
    Month.OCTOBER -> Season.FALL
    Month.NOVEMBER -> Season.FALL
    Month.DECEMBER -> Season.WINTER
}

/**
 * The weekday, month and day with its ordinal suffix, e.g. "Tuesday, March 3rd".
 */
fun LocalDate.asLongDateMonthWithOrdinal(): String {
    val dateFormatter by appKodein.instance<DateFormatter>()
    // The 11..13 range is checked before the last digit, so 11 gives "th" and not "st", while 21,
    // 22 and 23 give "st", "nd" and "rd".
    val suffix = when {
        dayOfMonth in 11..13 -> "th"
        dayOfMonth % 10 == 1 -> "st"
        dayOfMonth % 10 == 2 -> "nd"
        dayOfMonth % 10 == 3 -> "rd"
        else -> "th"
    }
    // The unpadded "d" prints 3 rather than 03, so the suffix attaches directly to the day number.
    return dateFormatter.formatUnlocalisedLocalDate(this, "EEEE, MMMM d") + suffix
}
