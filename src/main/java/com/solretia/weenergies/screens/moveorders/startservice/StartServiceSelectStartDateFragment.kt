/*
 * Shows a month-paged calendar for choosing a service start date inside a range supplied by the
 * view model, with a progress bar marking the second step. When the view is created, it subscribes
 * to a single value holding the allowed range, which builds the calendar through setUpCalendar,
 * and to a stream that enables or disables the next button. Day cells are drawn from the view
 * model's selectedStartDate. A tap in DayViewContainer writes the new date back and redraws only
 * the old and new cells. Every lateinit view field is assigned in setViewBindings, so any code
 * that touches them depends on it having run.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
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
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStartServiceSelectStartDateBinding
import com.solretia.weenergies.databinding.ListItemCalendarDayBinding
import com.solretia.weenergies.databinding.ListItemCalendarDayHeaderBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getColor
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.view.HtmlTextView
import io.reactivex.Flowable
import io.reactivex.Single
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import org.kodein.di.generic.instance

class StartServiceSelectStartDateFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_start_service_select_start_date

    override val binding by viewBinding(FragmentStartServiceSelectStartDateBinding::bind)

    override val viewModel by instance<StartServiceViewModel>()

    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var subtitle: HtmlTextView
    private lateinit var monthText: TextView
    private lateinit var previousMonthIcon: ImageView
    private lateinit var nextMonthIcon: ImageView
    /**
     * DayViewContainer reaches this through its fragment reference to redraw the days whose
     * selection changed.
     */
    lateinit var calendarView: CalendarView
    private lateinit var nextButton: View

    override fun setViewBindings() {
        super.setViewBindings()
        this.toolbarCancel = binding.toolbarCancel
        this.progress = binding.progressBar.progressBarParent
        this.progressBar1 = binding.progressBar.progressOne
        this.progressText1 = binding.progressBar.progressOneText
        this.progressBar2 = binding.progressBar.progressTwo
        this.progressText2 = binding.progressBar.progressTwoText
        this.subtitle = binding.subtitle
        this.monthText = binding.monthText
        this.previousMonthIcon = binding.previousMonthIcon
        this.nextMonthIcon = binding.nextMonthIcon
        this.calendarView = binding.calendarView
        this.nextButton = binding.primaryCta

        toolbarCancel.setOnClickListener { throttle { viewModel.onCancelStartServiceClick("schedule") } }
        nextButton.setOnClickListener {
            throttle { viewModel.onSelectStartDateNextClick() }
        }
        toolbar?.let { adaptTopViewToEdgeToEdge(it) }
        adaptBottomViewToEdgeToEdge(nextButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()

        // The factory wraps the range in Single.defer so startDateCalendarParams is read only on
        // subscription. The cast is unchecked, so this key must always map to a value of exactly
        // this type.
        @Suppress("UNCHECKED_CAST")
        (viewModel.getOrPut("Start Service Start Date Calendar Params") {
            SingleLiveData(Single.defer { viewModel.startDateCalendarParams })
        } as SingleLiveData<Either<UIError, Pair<LocalDate, LocalDate>>>).subscribe {
            // Right carries the (startLimit, endLimit) pair, and Left goes to the shared error
            // handler.
            when (it) {
                is Either.Right -> setUpCalendar(it.b.first, it.b.second)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The same caching pattern as above, but as a Flowable, so the button state can change
        // many times while the screen is open.
        @Suppress("UNCHECKED_CAST")
        (viewModel.getOrPut("Start Service Start date next button enabled") {
            PublisherLiveData(Flowable.defer { viewModel.startDateButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Right -> {
                    nextButton.isEnabled = it.b
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * Captured once, when the fragment instance is created, and compared with each bound day to
     * place the today tag.
     */
    val today = LocalDate.now()
    /**
     * Sunday comes first to match the first day passed to setup, so legend index i labels column
     * i.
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

    private fun setUpCalendar(startLimit: LocalDate, endLimit: LocalDate) {
        // The limits are widened by one day because the range checks below use the exclusive
        // isAfter and isBefore. With limits Mar 3 and Mar 20, startDate is Mar 2 and endDate is
        // Mar 21, so both Mar 3 and Mar 20 are selectable. If startLimit is the 1st, startDate
        // falls in the previous month, so setup also includes that month with every day disabled.
        val startDate = startLimit.minusDays(1)
        val endDate = endLimit.plusDays(1)
        calendarView.setup(startDate.yearMonth, endDate.yearMonth, DayOfWeek.SUNDAY)
        // Opens on the view model's focus month rather than the first month in the range.
        calendarView.scrollToMonth(viewModel.focusMonth)
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View): DayViewContainer =
                DayViewContainer(startDate, endDate, this@StartServiceSelectStartDateFragment, view)

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val date1Day = container.binding.dayText
                // This is the same view as date1Day, so the background and text styling apply to
                // one TextView.
                val date1DayBackground = container.binding.dayText

                date1Day.text = day.date.dayOfMonth.toString()
                val alternativeTextView = container.binding.alternativeText

                // Days from neighbouring months and days outside the range are greyed with no
                // background. In-range days show the selected style only when they equal
                // selectedStartDate.
                if (day.owner == DayOwner.THIS_MONTH) {
                    if (day.date.isAfter(startDate) && day.date.isBefore(endDate)) {
                        date1Day.setTextColor(
                            getColor(
                                if (viewModel.selectedStartDate == day.date) R.color.white
                                else R.color.text_color_default
                            )
                        )
                        // Resource 0 clears the background, which is needed because recycled
                        // containers may still carry the selected drawable.
                        date1DayBackground.setBackgroundResource(
                            if (viewModel.selectedStartDate == day.date) R.drawable.background_calendar_selected_day
                            else 0
                        )
                        // Built from the current typeface, so NORMAL must be set explicitly to
                        // undo bold left over from a previous bind.
                        date1Day.typeface = Typeface.create(
                            date1Day.typeface,
                            if (viewModel.selectedStartDate == day.date) Typeface.BOLD
                            else Typeface.NORMAL
                        )
                    } else {
                        date1Day.setTextColor(getColor(R.color.divider_darker))
                        date1DayBackground.background = null
                        date1Day.typeface = Typeface.create(date1Day.typeface, Typeface.NORMAL)
                    }
                } else {
                    date1Day.setTextColor(getColor(R.color.divider_darker))
                    date1DayBackground.background = null
                    date1Day.typeface = Typeface.create(date1Day.typeface, Typeface.NORMAL)
                }

                //set texts below date
                if (day.date == today) {
                    alternativeTextView.text = getString(R.string.calendar_today_tag)
                } else {
                    // Cleared for every other day because containers are reused across dates.
                    alternativeTextView.text = ""
                }
            }
        }

        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // Setup each header day text if we have not done that already.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = month.yearMonth
                    // Expects the legend to hold only TextViews and no more than seven, since each
                    // index is looked up in daysOfWeek.
                    container.legendLayout.children.map { it as TextView }
                        .forEachIndexed { index, tv ->
                            tv.text =
                                daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                        }
                    month.yearMonth
                }
            }
        }

        // Runs as months scroll into place. It updates the title and uses the darker chevron only
        // while further months lie within the limits. With limits in March and May, March shows a
        // grey previous arrow and a dark next arrow.
        calendarView.monthScrollListener = { month ->
            monthText.text = monthTitleFormatter.format(month.yearMonth)

            previousMonthIcon.setImageResource(
                if (month.yearMonth > startLimit.yearMonth) R.drawable.chevron_right_dark_gray
                else R.drawable.chevron_right_gray
            )

            nextMonthIcon.setImageResource(
                if (month.yearMonth < endLimit.yearMonth) R.drawable.chevron_right_dark_gray else R.drawable.chevron_right_gray
            )
        }

        // Both arrows step from the first visible month, and a click does nothing when no month is
        // visible.
        nextMonthIcon.setOnClickListener {
            calendarView.findFirstVisibleMonth()
                ?.let { calendarView.smoothScrollToMonth(it.yearMonth.next) }
        }
        previousMonthIcon.setOnClickListener {
            calendarView.findFirstVisibleMonth()
                ?.let { calendarView.smoothScrollToMonth(it.yearMonth.previous) }
        }
    }

    /**
     * A Container to hold the weekday legend of a month header.
     */
    class MonthViewContainer(view: View) : ViewContainer(view) {
        /**
         * The weekday labels live in an included layout, so its root is what holds the per-day
         * TextViews.
         */
        val legendLayout: LinearLayout = ListItemCalendarDayHeaderBinding.bind(view).legendLayout.root
    }

    /**
     * A Container to hold the views that represent a single day.
     */
    class DayViewContainer(
        date: LocalDate,
        date1: LocalDate,
        fragment: StartServiceSelectStartDateFragment,
        view: View
    ) : ViewContainer(view) {
        /**
         * These are the same views that the DayBinder styles in bind.
         */
        val binding = ListItemCalendarDayBinding.bind(view)
        /**
         * This is reassigned on every bind, so the click listener always acts on the day last
         * bound to this reused view.
         */
        lateinit var day: CalendarDay

        init {
            view.setOnClickListener {
                // This repeats the bind-time check, so only cells drawn as enabled respond to
                // taps.
                if (day.owner == DayOwner.THIS_MONTH && (day.date.isAfter(date) && day.date.isBefore(
                        date1
                    ))
                ) {
                    // Tapping the already selected day does nothing.
                    if (fragment.viewModel.selectedStartDate != day.date) {
                        // The previous date is saved before it is overwritten so that its cell can
                        // be redrawn unselected. It is null on the first selection.
                        val oldDate = fragment.viewModel.selectedStartDate
                        fragment.viewModel.selectedStartDate = day.date
                        fragment.viewModel.onStartDateSelected(fragment.viewModel.selectedStartDate)
                        // notifyDateChanged re-runs bind for just that date, which restyles the
                        // new selection and then the old one without refreshing the whole
                        // calendar.
                        fragment.calendarView.notifyDateChanged(day.date)
                        oldDate?.let { fragment.calendarView.notifyDateChanged(it) }
                    }
                }
            }
        }
    }



    /**
     * Marks step one as done, with its label hidden, and step two as current, with its label
     * shown. It then gives the second bar three times the horizontal weight of the first.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.VISIBLE

        ConstraintSet().apply {
            // Cloning first keeps the layout's existing constraints, so applyTo changes only these
            // two weights.
            clone(progress)
            setHorizontalWeight(progressBar1.id, 1f / 8f)
            setHorizontalWeight(progressBar2.id, 3f / 8f)
            applyTo(progress)
        }
    }
}
