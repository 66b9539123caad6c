/*
 * Supplies Gson and Retrofit factories that hand out DateTypesAdapter instances for four ThreeTen
 * date and time classes, and fall through to default handling for any other type. Reading uses
 * lenient formatters that accept one- or two-digit fields and optional seconds, fraction and zone.
 * Writing uses fixed-width formatters with millisecond precision. ZonedDateTime values are
 * converted to UTC after parsing and again before writing. Every formatter is built once and
 * shared by all adapters.
 */
package com.solretia.weenergies.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.ResolverStyle
import org.threeten.bp.format.SignStyle
import org.threeten.bp.temporal.ChronoField
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.Locale

class DateTypesSerialization private constructor() {

  companion object {

    /**
     * Gson consults this factory for each type; returning the delegate adapter for non-date types
     * leaves their serialization unchanged.
     */
    val gsonTypeAdapterFactory: TypeAdapterFactory = object : TypeAdapterFactory {
      override fun <T> create(gson: Gson, typeToken: TypeToken<T>) =
        getDateTypesAdapter<T>(typeToken.rawType) ?: gson.getDelegateAdapter(this, typeToken)
    }

    val retrofitConverterFactory: Converter.Factory = object : Converter.Factory() {
      // Retrofit uses string converters for values such as query and path parameters. A Type that
      // is not a plain Class, like a parameterized type, gives null, so Retrofit moves on to other
      // factories.
      override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
      ): Converter<*, String>? =
        getDateTypesAdapter<Any>(type as? Class<*>)?.converter
    }

    /** Timestamps are written in UTC. */
    val defaultWriteZoneId: ZoneId = ZoneId.of("Z")
    /**
     * Applied by timestampFmtRead only when the text carries no zone ID, because a parsed zone
     * takes precedence over withZone.
     */
    private val defaultReadZoneId: ZoneId = ZoneId.of("America/Chicago")

    /**
     * Strict ISO resolution rejects impossible dates, so 2023-02-30 fails instead of rolling into
     * March. The year must be exactly four digits, while month and day may be one or two, so
     * 2023-2-5 parses.
     */
    private val dateFmtRead =
      DateTimeFormatterBuilder()
        .appendValue(ChronoField.YEAR, 4)
        .appendLiteral('-')
        .appendValue(ChronoField.MONTH_OF_YEAR, 1, 2, SignStyle.NORMAL)
        .appendLiteral('-')
        .appendValue(ChronoField.DAY_OF_MONTH, 1, 2, SignStyle.NORMAL)
        .toFormatter()
        .withLocale(Locale.US)
        .withResolverStyle(ResolverStyle.STRICT)
        .withChronology(IsoChronology.INSTANCE)

    // Accepts several forms of hours/minutes
    private val timeFmtRead =
      DateTimeFormatterBuilder()
        // one or two digit hour
        .appendValue(ChronoField.HOUR_OF_DAY, 1, 2, SignStyle.NORMAL)

        // colon is required
        .appendLiteral(':')
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2)

        // optional for HH:mm
        .optionalStart()
        .appendLiteral(':')
        .appendValue(ChronoField.SECOND_OF_MINUTE, 2)

        // optional for HH:mm:ss
        .optionalStart()
        .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true)

        // optional for HH:mm:ss.SSS
        .optionalStart()
        .appendZoneId()

        .toFormatter()
        .withLocale(Locale.US)
        .withResolverStyle(ResolverStyle.STRICT)

    /**
     * The time part is optional, so a bare date parses, and parseCaseInsensitive also accepts a
     * lowercase t as the separator.
     */
    private val dateTimeFmtRead =
      DateTimeFormatterBuilder()
        .parseCaseInsensitive()

        // just use dateFmt above
        .append(dateFmtRead)

        // allow for just a date
        .optionalStart()

        // ISO-8601 time/offset, with T separator
        .appendLiteral('T')
        .append(timeFmtRead)

        .toFormatter()
        .withLocale(Locale.US)
        .withResolverStyle(ResolverStyle.STRICT)
        .withChronology(IsoChronology.INSTANCE)

    /**
     * A zone left unconsumed by timeFmtRead, as in 2024-03-01T10:00Z, is read here. Text with no
     * zone, such as 2024-03-01T10:00, is taken as Chicago time (CST, UTC-6).
     */
    private val timestampFmtRead =
      DateTimeFormatterBuilder()

        // just use dateTimeFmtRead from above
        .append(dateTimeFmtRead)

        // no timezone - use chicago default time
        .optionalStart()
        .appendZoneId()

        .toFormatter()
        .withZone(defaultReadZoneId)
        .withLocale(Locale.US)
        .withResolverStyle(ResolverStyle.STRICT)
        .withChronology(IsoChronology.INSTANCE)

    /**
     * Fixed widths zero-pad, e.g. 2024-03-05. A year outside 0 to 9999 cannot print in four
     * unsigned digits, so formatting it throws.
     */
    private val dateFmtWrite =
      DateTimeFormatterBuilder()
        .appendValue(ChronoField.YEAR, 4)
        .appendLiteral('-')
        .appendValue(ChronoField.MONTH_OF_YEAR, 2)
        .appendLiteral('-')
        .appendValue(ChronoField.DAY_OF_MONTH, 2)
        .toFormatter()
        .withLocale(Locale.US)
        .withChronology(IsoChronology.INSTANCE)

    /**
     * Always prints seconds and exactly three fraction digits, e.g. 09:05:00.000, so precision
     * below a millisecond is dropped.
     */
    private val timeFmtWrite =
      DateTimeFormatterBuilder()
        .appendValue(ChronoField.HOUR_OF_DAY, 2)
        .appendLiteral(':')
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
        .appendLiteral(':')
        .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
        .appendFraction(ChronoField.MILLI_OF_SECOND, 3, 3, true)
        .toFormatter()
        .withLocale(Locale.US)

    private val dateTimeFmtWrite =
      DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .append(dateFmtWrite)
        .appendLiteral('T')
        .append(timeFmtWrite)
        .toFormatter()
        .withLocale(Locale.US)
        .withChronology(IsoChronology.INSTANCE)

    /**
     * Writes are shifted to UTC first, and ZoneId.of("Z") prints its ID as Z, giving e.g.
     * 2024-03-01T16:00:00.000Z.
     */
    private val timestampFmtWrite =
      DateTimeFormatterBuilder()
        .append(dateTimeFmtWrite)
        .appendZoneId()
        .toFormatter()
        .withLocale(Locale.US)
        .withChronology(IsoChronology.INSTANCE)

    /**
     * Keeps the instant but views it in UTC, so 10:00 Chicago on 2024-03-01 becomes 16:00Z.
     */
    private fun ZonedDateTime.getZ() = withZoneSameInstant(defaultWriteZoneId)

    /**
     * Selects by exact class equality, so subclasses, other classes and null all give null and the
     * caller falls back. The unchecked casts to T rely on T being the class matched.
     */
    private fun <T> getDateTypesAdapter(javaClass: Class<*>?): DateTypesAdapter<T>? =
      when (javaClass) {
        // Parsing goes through the date-time reader, so a string with a time part still yields a
        // LocalDate and the time is discarded, while output is the date alone.
        LocalDate::class.java ->
          DateTypesAdapter(
            parser = { LocalDate.parse(it, dateTimeFmtRead) as T },
            formatter = { (it as LocalDate).format(dateFmtWrite) },
          )
        LocalDateTime::class.java ->
          DateTypesAdapter(
            parser = { LocalDateTime.parse(it, dateTimeFmtRead) as T },
            formatter = { (it as LocalDateTime).format(dateTimeFmtWrite) },
          )
        LocalTime::class.java ->
          DateTypesAdapter(
            parser = { LocalTime.parse(it, timeFmtRead) as T },
            formatter = { (it as LocalTime).format(timeFmtWrite) },
          )
        // A read-then-write round trip keeps the instant but not the original zone, since both
        // directions convert to UTC.
        ZonedDateTime::class.java ->
          DateTypesAdapter(
            parser = { ZonedDateTime.parse(it, timestampFmtRead).getZ() as T },
            formatter = { (it as ZonedDateTime).getZ().format(timestampFmtWrite) },
          )
        else -> null
      }
  }
}
