// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview.CalendarView): months side by side, one page per month.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters

/**
 * Each page is the month header (layout `cv_monthHeaderResource`) above the month's weeks, seven day
 * cells (layout `cv_dayViewResource`) a week, with the days of the neighbouring months filling the
 * first and last week. Both layouts come from the view's XML attributes.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    /** Told the month shown once scrolling has settled on one. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
        set(value) {
            field = value
            reportedMonth = null
            reportVisibleMonth()
        }

    private var months: List<CalendarMonth> = emptyList()
    private var reportedMonth: YearMonth? = null
    private val monthLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)

    init {
        // Only cv_dayViewResource and cv_monthHeaderResource are read here; other CalendarView 1.x
        // attributes, such as cv_orientation, cv_scrollMode and cv_monthFooterResource, are
        // ignored by this stub, so it has no month footer.
        if (attrs != null) for (i in 0 until attrs.attributeCount) {
            when (attrs.getAttributeName(i)) {
                "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
            }
        }
        // Months always scroll horizontally, one snapped page at a time because of the
        // PagerSnapHelper below; in CalendarView 1.x the default orientation is vertical and the
        // default scroll mode is continuous.
        layoutManager = monthLayoutManager
        itemAnimator = null
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = reportVisibleMonth()
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = reportVisibleMonth()
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { monthOf(it, firstDayOfWeek) }
            .toList()
        reportedMonth = null
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        indexOf(month)?.let { scrollToPosition(it) }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        indexOf(month)?.let { smoothScrollToPosition(it) }
    }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull(monthLayoutManager.findFirstVisibleItemPosition())

    /** Binds again every cell that shows [date], in its own month and where it fills a neighbour's week. */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) adapter?.notifyItemChanged(index)
        }
    }

    private fun indexOf(month: YearMonth): Int? = months.indexOfFirst { it.yearMonth == month }.takeIf { it >= 0 }

    private fun reportVisibleMonth() {
        if (scrollState != SCROLL_STATE_IDLE) return
        val month = findFirstVisibleMonth() ?: return
        if (month.yearMonth == reportedMonth) return
        val listener = monthScrollListener ?: return
        reportedMonth = month.yearMonth
        listener(month)
    }

    private fun monthOf(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1).with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        val last = yearMonth.atEndOfMonth().with(TemporalAdjusters.nextOrSame(firstDayOfWeek.minus(1)))
        val days = generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.map { date ->
            val owner = YearMonth.from(date).compareTo(yearMonth).let {
                if (it < 0) DayOwner.PREVIOUS_MONTH else if (it > 0) DayOwner.NEXT_MONTH else DayOwner.THIS_MONTH
            }
            CalendarDay(date, owner)
        }
        return CalendarMonth(yearMonth, days.chunked(7).toList())
    }

    /** A cell's view and the container its binder made for it, made again if the binder is replaced. */
    private class Cell(val view: View) {
        var container: ViewContainer? = null
        var madeBy: Any? = null

        fun containerFrom(binder: Any, create: (View) -> ViewContainer): ViewContainer {
            if (madeBy !== binder) {
                container = create(view)
                madeBy = binder
            }
            return container!!
        }
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MonthHolder(
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        )

        override fun onBindViewHolder(holder: MonthHolder, position: Int) = holder.bind(months[position])
    }

    @Suppress("UNCHECKED_CAST")
    private inner class MonthHolder(private val page: LinearLayout) : ViewHolder(page) {
        private val inflater = LayoutInflater.from(page.context)
        private var header: Cell? = null
        private val weeks = mutableListOf<Pair<LinearLayout, List<Cell>>>()

        fun bind(month: CalendarMonth) {
            if (header == null && monthHeaderResource != 0) {
                header = Cell(inflater.inflate(monthHeaderResource, page, false)).also { page.addView(it.view, 0) }
            }
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            header?.let { cell -> headerBinder?.let { it.bind(cell.containerFrom(it, it::create), month) } }

            check(dayViewResource != 0) { "CalendarView needs the cv_dayViewResource attribute" }
            while (weeks.size < month.weekDays.size) weeks += newWeek()
            val binder = dayBinder as DayBinder<ViewContainer>?
            weeks.forEachIndexed { index, (row, cells) ->
                val days = month.weekDays.getOrNull(index)
                row.visibility = if (days == null) View.GONE else View.VISIBLE
                if (days != null && binder != null) {
                    cells.zip(days).forEach { (cell, day) -> binder.bind(cell.containerFrom(binder, binder::create), day) }
                }
            }
        }

        private fun newWeek(): Pair<LinearLayout, List<Cell>> {
            val row = LinearLayout(page.context).apply { orientation = LinearLayout.HORIZONTAL }
            val cells = List(7) {
                val view = inflater.inflate(dayViewResource, row, false)
                val height = view.layoutParams?.height?.takeIf { it > 0 } ?: LinearLayout.LayoutParams.WRAP_CONTENT
                row.addView(view, LinearLayout.LayoutParams(0, height, 1f))
                Cell(view)
            }
            page.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            return row to cells
        }
    }
}
