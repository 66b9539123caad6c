/*
 * Shows a month calendar where the user picks a service stop date inside limits supplied by
 * StopServiceViewModel. onViewCreated subscribes to the view model for the subtitle, the calendar
 * limits and the next button's enabled state, and it relies on the views that setViewBindings
 * assigned. When the limits arrive, setUpCalendar configures the calendar and its binders. Day
 * cells take their styling from viewModel.selectedStopDate. A click in DayViewContainer writes the
 * new date back to the view model and redraws both the old and the new cell.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import arrow.core.Either
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.kizitonwose.calendarview.utils.yearMonth
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStopServiceSelectStopDateBinding
import com.solretia.weenergies.databinding.ListItemCalendarDayBinding
import com.solretia.weenergies.databinding.ListItemCalendarDayHeaderBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getColor
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.HtmlTextView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import org.kodein.di.generic.instance

class StopServiceSelectStopDateFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_stop_service_select_stop_date
    override val binding: FragmentStopServiceSelectStopDateBinding by viewBinding(FragmentStopServiceSelectStopDateBinding::bind)
    override val viewModel by instance<StopServiceViewModel>()


    private lateinit var toolbarCancel: View
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var subtitle: HtmlTextView

    private lateinit var monthText: TextView
    private lateinit var previousMonthIcon: ImageView
    private lateinit var nextMonthIcon: ImageView
    /**
     * DayViewContainer reaches this to redraw cells after a click changes the selection.
     */
    lateinit var calendarView: CalendarView
    private lateinit var nextButton: View

    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * Set once when the fragment instance is created, so the "today" tag marks the date of
     * construction.
     */
    val today = LocalDate.now()
    /**
     * Sunday comes first to match firstDayOfWeek = SUNDAY in setUpCalendar. The list index maps to
     * the position of each legend child in the month header.
     */
    private val daysOfWeek = listOf(
        DayOfWeek.SUNDAY,
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY,
        DayOfWeek.SATURDAY
    )

    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        progressBar1 = binding.progressBar.progressOne
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        subtitle = binding.subtitle

        monthText = binding.monthText
        previousMonthIcon = binding.previousMonthIcon
        nextMonthIcon = binding.nextMonthIcon
        calendarView = binding.calendarView
        nextButton = binding.primaryCta

        toolbarCancel.setOnClickListener { throttle { viewModel.onCancelStopServiceClick("schedule") } }
        nextButton.setOnClickListener { throttle { viewModel.onSelectStopDateNextClick() } }

        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar1.isActivated = true
        progressBar2.isActivated = true
        progressText2.text = getString(R.string.stop_service_requester_progress_bar_step_2)

        // Each subscription handles Either the same way: Right carries the value to show, and Left
        // carries an error passed to onErrorSubmitted.
        viewModel.liveSingle("Stop date subtitle text") { stopDateSubtitle }.subscribe {
            when (it) {
                is Either.Right -> subtitle.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.liveSingle("Stop date calendar params") { calendarParams }.subscribe {
            when (it) {
                is Either.Right -> {
                    // These are the first and last dates the user may select.
                    val (startLimit, endLimit) = it.b
                    setUpCalendar(startLimit, endLimit)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live("Stop date next button enabled") { stopDateButtonEnabled }.subscribe {
            when (it) {
                is Either.Right -> nextButton.isEnabled = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }


    private fun setUpCalendar(startLimit: LocalDate, endLimit: LocalDate) {

        // The day checks use the strict isAfter(initDate) and isBefore(lastDate), so moving one
        // day outward makes both limits selectable. For example, startLimit Mar 3 gives initDate
        // Mar 2: Mar 3 passes the check and Mar 2 fails it.
        val initDate = startLimit.minusDays(1)
        val lastDate = endLimit.plusDays(1)

        // The month range comes from the widened dates. For example, startLimit Apr 1 gives
        // initDate Mar 31, so March is shown with every day disabled.
        calendarView.setup(
            startMonth = initDate.yearMonth,
            endMonth = lastDate.yearMonth,
            firstDayOfWeek = DayOfWeek.SUNDAY
        )
        calendarView.scrollToMonth(viewModel.focusMonth)


        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = DayViewContainer(initDate, lastDate, this@StopServiceSelectStopDateFragment, view)

            // Called every time we need to reuse a container.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // Containers are reused, so the click listener reads the current day from this
                // field rather than from the date it was created with.
                container.day = day
                val textView = container.binding.dayText
                // This is the same view as textView, so the selection background is drawn behind
                // the day number.
                val layout = container.binding.dayText

                textView.text = day.date.dayOfMonth.toString()
                val alternativeText = container.binding.alternativeText

                // Only days of the shown month that fall between the limits get selection styling.
                // Padding days and out-of-range days are greyed. Each branch sets colour,
                // background and typeface because a reused container would otherwise keep styling
                // from the day it showed before.
                if (day.owner == DayOwner.THIS_MONTH && day.date.isAfter(initDate) && day.date.isBefore(lastDate)) {
                    textView.setTextColor(
                        getColor(
                            if (viewModel.selectedStopDate == day.date) R.color.white
                            else R.color.text_color_default
                        )
                    )
                    // Resource 0 clears the background for unselected days in range.
                    layout.setBackgroundResource(
                        if (viewModel.selectedStopDate == day.date) R.drawable.background_calendar_selected_day
                        else 0
                    )
                    textView.typeface = Typeface.create(
                        textView.typeface,
                        if (viewModel.selectedStopDate == day.date) Typeface.BOLD else Typeface.NORMAL
                    )

                } else {
                    textView.setTextColor(getColor(R.color.divider_darker))
                    layout.background = null
                    textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
                }

                // The today tag is applied whether or not the day is selectable. The else branch
                // clears text left over from a reused container.
                if (day.date == today)
                    alternativeText.setText(getString(R.string.calendar_today_tag))
                else {
                    alternativeText.text = ""
                }
            }
        }

        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // Setup each header day text if we have not done that already.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = month.yearMonth
                    // Every legend child is cast to TextView and indexed into the seven-day list.
                    // Names use a fixed English locale, such as "Sun".
                    container.legendLayout.children.map { it as TextView }.forEachIndexed { index, dayOfWeek ->
                        dayOfWeek.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                    }
                    month.yearMonth
                }
            }
        }
        // Updates the title and the chevron shades for the visible month. With limits Mar 3 to May
        // 20: in March, previous is gray and next is dark; in May, next turns gray.
        calendarView.monthScrollListener = {
            monthText.text = monthTitleFormatter.format(it.yearMonth)

            previousMonthIcon.setImageResource(if (it.yearMonth > startLimit.yearMonth) R.drawable.chevron_right_dark_gray else R.drawable.chevron_right_gray)
            nextMonthIcon.setImageResource(if (it.yearMonth >= endLimit.yearMonth) R.drawable.chevron_right_gray else R.drawable.chevron_right_dark_gray)
        }

        // Both arrows step from the first visible month, and they do nothing when no month is
        // visible.
        nextMonthIcon.setOnClickListener { calendarView.findFirstVisibleMonth()?.let { calendarView.smoothScrollToMonth(it.yearMonth.next) } }
        previousMonthIcon.setOnClickListener { calendarView.findFirstVisibleMonth()?.let { calendarView.smoothScrollToMonth(it.yearMonth.previous) } }

    }

    /**
     * Receives the same widened bounds as the binder, so the clickable days match the days styled
     * as selectable.
     */
    class DayViewContainer(
        initDate: LocalDate,
        lastDate: LocalDate,
        fragment: StopServiceSelectStopDateFragment,
        view: View
    ) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val binding = ListItemCalendarDayBinding.bind(view)

        init {
            view.setOnClickListener {
                // Ignores padding days, out-of-range days and a tap on the date that is already
                // selected.
                if (day.owner == DayOwner.THIS_MONTH
                    && day.date.isAfter(initDate)
                    && day.date.isBefore(lastDate)
                    && fragment.viewModel.selectedStopDate != day.date
                ) {
                    // The previous date is kept so its cell can be redrawn unselected once the
                    // selection moves.
                    val oldDate = fragment.viewModel.selectedStopDate
                    fragment.viewModel.selectedStopDate = day.date
                    fragment.viewModel.onStopDateSelected(fragment.viewModel.selectedStopDate)
                    // notifyDateChanged rebinds the cell, so bind runs again against the new
                    // selectedStopDate. oldDate is null on the first pick, so there is no second
                    // redraw.
                    fragment.calendarView.notifyDateChanged(day.date)
                    oldDate?.let(fragment.calendarView::notifyDateChanged)
                }
            }
        }
    }

    class MonthViewContainer(view: View) : ViewContainer(view) {
        /**
         * Holds the header's weekday row, which the header binder fills once per container.
         */
        val legendLayout = ListItemCalendarDayHeaderBinding.bind(view).legendLayout.root
    }
}
