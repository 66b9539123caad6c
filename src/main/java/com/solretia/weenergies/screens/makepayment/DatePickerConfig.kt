/*
 * Groups three LocalDate values: a picker's selected date and its minimum and maximum bounds.
 */
package com.solretia.weenergies.screens.makepayment

import org.threeten.bp.LocalDate

data class DatePickerConfig(
    val selectedDate: LocalDate,
    val minDate: LocalDate,
    val maxDate: LocalDate
)
