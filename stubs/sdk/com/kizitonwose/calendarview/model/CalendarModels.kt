// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview.model): the day and month values handed to the binders.
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

/** Which month a cell's date belongs to, seen from the month page that shows it. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)

/** One month page: its weeks, each of seven days, leading and trailing days taken from the neighbouring months. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    /** The month of the year, 1 to 12. */
    val month: Int get() = yearMonth.monthValue
}
