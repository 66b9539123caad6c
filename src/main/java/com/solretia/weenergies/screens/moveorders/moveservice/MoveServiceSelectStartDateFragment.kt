/*
 * Shows a month-paged calendar in which the user picks a start date inside a range supplied by the
 * view model, above a four-step progress bar whose fourth step is current. setViewBindings caches
 * the binding's views and wires the cancel and next clicks. onViewCreated draws the progress bar
 * and subscribes to three view-model streams: subtitle text, calendar bounds and the next button's
 * enabled state. Each stream is fetched or created once per key through getOrPut. The bounds
 * stream triggers setUpCalendar, which installs the day and header binders, the scroll listener
 * and the month arrows. The click handler and the day binder share the selection through
 * viewModel.selectedStartDate.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.Fragment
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
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentMoveServiceSelectStopDateBinding
import com.solretia.weenergies.databinding.ListItemCalendarDayBinding
import com.solretia.weenergies.databinding.ListItemCalendarDayHeaderBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getColor
import com.solretia.weenergies.utils.getString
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

class MoveServiceSelectStartDateFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_move_service_select_start_date

    /**
     * Binds the fragment's root view through requireView, so the property can only be read once
     * the view exists.
     */
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentMoveServiceSelectStopDateBinding.bind(requireView())
    }
    override val viewModel by instance<MoveServiceViewModel>()

    private lateinit var toolbarCancel: View
    private lateinit var subtitle: HtmlTextView
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressBar3: View
    private lateinit var progressBar4: View
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView
    private lateinit var progressText3: TextView
    private lateinit var progressText4: TextView
    private lateinit var monthText: TextView
    private lateinit var nextMonthIcon: ImageView
    private lateinit var previousMonthIcon: ImageView
    private lateinit var progress: ConstraintLayout

    private lateinit var calendarView: CalendarView
    private lateinit var nextButton: View

    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

    /**
     * Read once when the fragment is created and not refreshed on each bind; only used to put the
     * today tag under the matching cell.
     */
    private val today: LocalDate = LocalDate.now()

    /**
     * Sunday comes first to match firstDayOfWeek in calendarView.setup, because header labels are
     * filled by child position from this list.
     */
    private val daysOfWeek = listOf(
        DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY
    )

    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        progress = binding.progressBar.progressBarParent
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        progressBar3 = binding.progressBar.progressThree
        progressText3 = binding.progressBar.progressThreeText
        progressBar4 = binding.progressBar.progressFour
        progressText4 = binding.progressBar.progressFourText
        subtitle = binding.subtitle
        monthText = binding.monthText
        previousMonthIcon = binding.previousMonthIcon
        nextMonthIcon = binding.nextMonthIcon
        calendarView = binding.calendarView
        nextButton = binding.primaryCta

        // Both clicks go through throttle before reaching the view model; the cancel handler is
        // passed the "schedule" tag.
        toolbarCancel.setOnClickListener {
            throttle { viewModel.onCancelMoveServiceClick("schedule") }
        }
        nextButton.setOnClickListener {
            throttle { viewModel.onSelectStartDateNextClick() }
        }

        // toolbar is nullable, so it is only adapted to edge-to-edge when present, while the next
        // button is always adapted at the bottom.
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    /**
     * getOrPut returns an untyped holder, so each result is cast; a key must always be stored with
     * the same LiveData and payload type or the cast fails at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the progress views that setViewBindings assigned, so it must run after them.
        updateProgressBar()

        val model = viewModel
        (model.getOrPut("Start date subtitle text") {
            // Flowable.defer postpones reading model.startDateSubtitle until the LiveData
            // subscribes.
            PublisherLiveData(Flowable.defer { model.startDateSubtitle })
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe {
            when (it) {
                is Either.Right -> {
                    subtitle.text = getString(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        (model.getOrPut("Start date calendar params") {
            // The bounds arrive as a Single, and each successful emission runs setUpCalendar,
            // which reconfigures the calendar and its binders.
            SingleLiveData(Single.defer { model.startDateCalendarParams })
        } as SingleLiveData<Either<UIError, Pair<LocalDate, LocalDate>>>).subscribe {
            when (it) {
                is Either.Right -> {
                    val (start, end) = it.b
                    setUpCalendar(start, end)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        (model.getOrPut("Start date next button enabled") {
            PublisherLiveData(Flowable.defer { model.startDateButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Right -> {
                    // Left values here and in the other two streams go to onErrorSubmitted and
                    // leave the button state unchanged.
                    nextButton.isEnabled = it.b
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    /**
     * Marks all four steps activated, but shows a label only under step four, the current one.
     */
    private fun updateProgressBar() {

        progressBar1.isActivated = true
        progressText1.visibility = View.GONE

        progressBar2.isActivated = true
        progressText2.visibility = View.GONE

        progressBar3.isActivated = true
        progressText3.visibility = View.GONE

        progressBar4.isActivated = true
        progressText4.visibility = View.VISIBLE

        // The current (fourth) step takes the widest share of the bar
        val progressBarsConstraints = ConstraintSet()
        progressBarsConstraints.clone(progress)
        // Weights are relative: 0.125 + 0.125 + 0.125 + 0.375 = 0.75, so step four gets 0.375 /
        // 0.75, half the width, and each earlier step gets a sixth.
        progressBarsConstraints.setHorizontalWeight(progressBar1.id, 0.125F)
        progressBarsConstraints.setHorizontalWeight(progressBar2.id, 0.125F)
        progressBarsConstraints.setHorizontalWeight(progressBar3.id, 0.125F)
        progressBarsConstraints.setHorizontalWeight(progressBar4.id, 0.375F)
        progressBarsConstraints.applyTo(progress)
    }

    private fun setUpCalendar(startLimit: LocalDate, endLimit: LocalDate) {
        // Exclusive bounds, so that isAfter/isBefore accept the limit days themselves
        val startLimitExclusive = startLimit.minusDays(1)
        // Example: for limits on the 10th and the 20th, the exclusive bounds are the 9th and the
        // 21st, so isAfter/isBefore accept the 10th through the 20th inclusive.
        val endLimitExclusive = endLimit.plusDays(1)

        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay
            val binding = ListItemCalendarDayBinding.bind(view)
            init {
                view.setOnClickListener {
                    // A click counts only for a day of the shown month that lies inside the limits
                    // and differs from the current selection; tapping the selected day again does
                    // nothing.
                    if (day.owner == DayOwner.THIS_MONTH && day.date.isAfter(startLimitExclusive) && day.date.isBefore(endLimitExclusive) && viewModel.selectedStartDate != day.date) {
                        val oldDate = viewModel.selectedStartDate
                        viewModel.selectedStartDate = day.date
                        viewModel.onStartDateSelected(viewModel.selectedStartDate)
                        // Both the new and the previous date are rebound, so the new cell gains
                        // the highlight and the old one loses it; on the first pick oldDate is
                        // null and only one cell is refreshed.
                        calendarView.notifyDateChanged(day.date)
                        if (oldDate != null) {
                            calendarView.notifyDateChanged(oldDate)
                        }
                    }
                }
            }
        }

        class MonthViewContainer(view: View) : ViewContainer(view) {
            val legendLayout = ListItemCalendarDayHeaderBinding.bind(view).legendLayout.root
        }

        // Months come from the exclusive bounds. If startLimit is the 1st of a month, one earlier
        // month is included, and its days all fail the range check and show as disabled; the same
        // holds after the end.
        calendarView.setup(
            startMonth = startLimitExclusive.yearMonth,
            endMonth = endLimitExclusive.yearMonth,
            firstDayOfWeek = DayOfWeek.SUNDAY
        )
        // Opens on the view model's focusMonth rather than the first month of the range.
        calendarView.scrollToMonth(viewModel.focusMonth)

        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            // Cells are recycled, so each branch below sets text color, background and typeface
            // again, and the today tag is cleared when it does not apply.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.binding.dayText
                // dayText is the same view as textView, so the text and the background go on one
                // view.
                val dayText = container.binding.dayText
                textView.text = day.date.dayOfMonth.toString()
                val alternativeText = container.binding.alternativeText

                if (day.owner == DayOwner.THIS_MONTH && day.date.isAfter(startLimitExclusive) && day.date.isBefore(endLimitExclusive)) {
                    textView.setTextColor(getColor(if (viewModel.selectedStartDate == day.date) R.color.white else R.color.text_color_default))
                    // Resource id 0 removes the background from a day that is in range but not
                    // selected.
                    dayText.setBackgroundResource(if (viewModel.selectedStartDate == day.date) R.drawable.background_calendar_selected_day else 0)
                    textView.typeface = Typeface.create(textView.typeface, if (viewModel.selectedStartDate == day.date) Typeface.BOLD else Typeface.NORMAL)
                } else {
                    // Days outside the range or from neighbouring months use the muted divider
                    // color and no background.
                    textView.setTextColor(getColor(R.color.divider_darker))
                    dayText.background = null
                    textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
                }

                if (day.date == today) {
                    alternativeText.text = getString(R.string.calendar_today_tag)
                } else {
                    alternativeText.text = ""
                }
            }
        }

        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // The tag marks a header container whose weekday labels are already filled, so the
                // labels are written only the first time the container is bound.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = month.yearMonth
                    container.legendLayout.children.map { it as TextView }
                        .forEachIndexed { index, tv ->
                            tv.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                        }
                    month.yearMonth
                }
            }
        }
        // Updates the title and tints each arrow: darker while further months exist in that
        // direction, gray at the edge. Previous compares against startLimit's month and next
        // against endLimit's month, not the exclusive bounds.
        calendarView.monthScrollListener = { month ->
            monthText.text = monthTitleFormatter.format(month.yearMonth)
            previousMonthIcon.setImageResource(if (month.yearMonth > startLimit.yearMonth) R.drawable.chevron_right_dark_gray else R.drawable.chevron_right_gray)
            nextMonthIcon.setImageResource(if (month.yearMonth >= endLimit.yearMonth) R.drawable.chevron_right_gray else R.drawable.chevron_right_dark_gray)
        }
        // Both arrows step one month from the first visible month; when no month is visible the
        // lookup gives null and the click is ignored.
        nextMonthIcon.setOnClickListener {
            val month = calendarView.findFirstVisibleMonth()?.yearMonth
            if (month != null) {
                calendarView.smoothScrollToMonth(month.next)
            }
        }
        previousMonthIcon.setOnClickListener {
            val month = calendarView.findFirstVisibleMonth()?.yearMonth
            if (month != null) {
                calendarView.smoothScrollToMonth(month.previous)
            }
        }
    }
}
