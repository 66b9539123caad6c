/*
 * Pins the date wire format through a Gson built with DateTypesSerialization's adapter factory.
 * LocalDate reads accept unpadded fields and drop a time part, a zoneless timestamp is read at a
 * fixed offset, and both types are written in ISO form.
 */
package com.solretia.weenergies.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/** The wire format of dates that every back-end read and write rests on. */
class DateTypesSerializationTest {

  private val gson: Gson =
    GsonBuilder().registerTypeAdapterFactory(DateTypesSerialization.gsonTypeAdapterFactory).create()

  @Test
  fun readsShortDatesAndDropsTheTimePartButRejectsImpossibleDates() {
    assertEquals(LocalDate.of(2024, 3, 7), gson.fromJson("\"2024-3-7\"", LocalDate::class.java))
    assertEquals(LocalDate.of(2024, 3, 7), gson.fromJson("\"2024-03-07T10:15:00\"", LocalDate::class.java))
    // 2023 is not a leap year, so the parse must fail.
    assertThrows(Exception::class.java) { gson.fromJson("\"2023-02-29\"", LocalDate::class.java) }
  }

  @Test
  fun timestampsWithoutZoneAreChicagoTimeAndAreWrittenInUtc() {
    val read = gson.fromJson("\"2024-01-15T10:00:00\"", ZonedDateTime::class.java)
    // 10:00 comes out as 16:00Z, six hours later, which is Chicago's standard-time offset in
    // January.
    assertEquals("\"2024-01-15T16:00:00.000Z\"", gson.toJson(read))
    assertEquals("\"2024-01-05\"", gson.toJson(LocalDate.of(2024, 1, 5)))
  }
}
