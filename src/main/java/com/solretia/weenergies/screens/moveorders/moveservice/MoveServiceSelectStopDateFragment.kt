/*
 * Shows the last step of a move-service flow, where the user picks a stop date on a scrolling
 * month calendar whose selectable range comes from the view model. setViewBindings caches the
 * views and wires the cancel and next clicks, and onViewCreated marks the progress bar and
 * subscribes to three view-model streams: the subtitle, the date limits and the next-button state.
 * The limits stream drives setUpCalendar, which installs the day and month binders, a scroll
 * listener and the chevron clicks. The chosen date lives in viewModel.selectedStopDate, and every
 * click that changes it re-binds the old and the new day cells. updateProgressBar reads lateinit
 * views, so setViewBindings must have assigned them first.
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
import androidx.core.view.isGone
import androidx.core.view.isVisible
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

class MoveServiceSelectStopDateFragment : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_move_service_select_stop_date
    /**
     * Binds lazily through requireView, so the binding can only be read while the fragment has a
     * view.
     */
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentMoveServiceSelectStopDateBinding.bind(requireView())
    }
    /**
     * The view model is resolved through Kodein's instance() delegate.
     */
    override val viewModel: MoveServiceViewModel by instance()

    /**
     * Formats a month as its full name followed by a four-digit year, using the default locale,
     * for the header above the calendar.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * Read once when the fragment is constructed, so the today tag marks the date from that
     * moment.
     */
    val today = LocalDate.now()

    private lateinit var toolbarCancel: View

    // Progress bar
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var progressBar3: View
    private lateinit var progressText3: TextView
    private lateinit var progressBar4: View
    private lateinit var progressText4: TextView

    private lateinit var subtitle: HtmlTextView
    private lateinit var calendarView: CalendarView
    private lateinit var monthText: TextView
    private lateinit var previousMonthIcon: ImageView
    private lateinit var nextMonthIcon: ImageView
    private lateinit var nextButton: View

    /**
     * Index 0 is Sunday, which matches the first day of week passed to calendarView.setup. The
     * header binder labels legend child i with entry i.
     */
    private val daysOfWeek = listOf(
        DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY
    )

    override fun setViewBindings() {
        super.setViewBindings()

        toolbarCancel = binding.toolbarCancel
        // Progress bar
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

        // The cancel click goes through throttle and passes the "schedule" tag to the view model.
        toolbarCancel.setOnClickListener { throttle { viewModel.onCancelMoveServiceClick("schedule") } }

        nextButton.setOnClickListener { throttle { viewModel.onSelectStopDateNextClick() } }
        // The safe call skips the inset adjustment when the fragment has no toolbar.
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    /**
     * getOrPut's result is cast to a generic live-data type whose type argument cannot be checked
     * at runtime, so the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()

        (viewModel.getOrPut("Stop date subtitle text") {
            // Single.defer postpones reading viewModel.stopDateSubtitle until subscription instead
            // of reading it when the lambda runs.
            SingleLiveData(Single.defer { viewModel.stopDateSubtitle })
        } as SingleLiveData<Either<UIError, StringResource>>)
            .subscribe {
                // Right carries the value and Left carries a UIError, which goes to
                // onErrorSubmitted.
                when (it) {
                    is Either.Right -> subtitle.text = getString(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        (viewModel.getOrPut("Stop date calendar params") {
            // The pair is read as (first selectable date, last selectable date), and both ends are
            // inclusive in setUpCalendar.
            SingleLiveData(Single.defer { viewModel.calendarParams })
        } as SingleLiveData<Either<UIError, Pair<LocalDate, LocalDate>>>)
            .subscribe {
                when (it) {
                    is Either.Right -> setUpCalendar(it.b.first, it.b.second)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        (viewModel.getOrPut("Stop date next button enabled") {
            // This is a Flowable rather than a Single, so the button's enabled state can change on
            // every emission, for example after a new date is picked.
            PublisherLiveData(Flowable.defer { viewModel.stopDateButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>)
            .subscribe {
                when (it) {
                    is Either.Right -> nextButton.isEnabled = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
    }

    /**
     * Marks step four of four: the first three bars are active with their labels hidden, and the
     * fourth is active with its label shown.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.isGone = true

        progressBar2.isActivated = true
        progressText2.isGone = true

        progressBar3.isActivated = true
        progressText3.isGone = true

        progressBar4.isActivated = true
        progressText4.isVisible = true

        // Cloning copies the layout's existing constraints, so applyTo changes only the weights.
        // The weights 0.125 × 3 and 0.375 sum to 0.75, which gives the fourth bar half the
        // weighted width and each other bar a sixth.
        val constraintSet = ConstraintSet()
        constraintSet.clone(progress)
        constraintSet.setHorizontalWeight(progressBar1.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar2.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar3.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar4.id, 0.375f)
        constraintSet.applyTo(progress)
    }

    private fun setUpCalendar(startLimit: LocalDate, endLimit: LocalDate) {
        // Widening both limits by one day lets the strict isAfter/isBefore checks below include
        // the ends. With limits on the 10th and 20th, the bounds become the 9th and 21st, so the
        // 10th through the 20th are selectable.
        val outerStartDateLimit = startLimit.minusDays(1)
        val outerEndDateLimit = endLimit.plusDays(1)

        // A local class, so its click handler can capture the widened limits.
        class DayViewContainer(view: View) : ViewContainer(view) {
            // Assigned by the day binder on every bind, which happens before the cell can be
            // clicked.
            lateinit var day: CalendarDay
            val binding = ListItemCalendarDayBinding.bind(view)

            init {
                view.setOnClickListener {
                    // The owner check rejects padding days from neighbouring months that are shown
                    // in this month's grid.
                    if (day.owner == DayOwner.THIS_MONTH && day.date.isAfter(outerStartDateLimit) && day.date.isBefore(
                            outerEndDateLimit
                        )
                    ) {
                        // Keep a reference to the previous selection, then select this day.
                        val currentSelection = viewModel.selectedStopDate
                        // Tapping the already selected date does nothing. Otherwise both dates are
                        // re-notified, so the new cell gains the highlight and the old one loses
                        // it.
                        if (currentSelection != day.date) {
                            viewModel.selectedStopDate = day.date
                            viewModel.onStopDateSelected(viewModel.selectedStopDate)
                            calendarView.notifyDateChanged(day.date)
                            if (currentSelection != null) calendarView.notifyDateChanged(
                                currentSelection
                            )
                        }
                    }
                }
            }
        }

        class MonthViewContainer(view: View) : ViewContainer(view) {
            /**
             * The root of the weekday legend row inside each month header.
             */
            val legendLayout = ListItemCalendarDayHeaderBinding.bind(view).legendLayout.root
        }

        // The range runs from the widened limits, so a start limit on the first of a month makes
        // the previous month scrollable as well, with all of its days greyed out.
        calendarView.setup(
            outerStartDateLimit.yearMonth,
            outerEndDateLimit.yearMonth,
            DayOfWeek.SUNDAY
        )
        calendarView.scrollToMonth(viewModel.focusMonth)
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)

            // Runs whenever a cell scrolls into view or notifyDateChanged targets its date, so
            // every branch resets each style it touches.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.binding.dayText
                val layoutView = container.binding.dayText
                textView.text = day.date.dayOfMonth.toString()
                val tagTextView = container.binding.alternativeText

                if ((day.owner == DayOwner.THIS_MONTH) && day.date.isAfter(outerStartDateLimit) && day.date.isBefore(
                        outerEndDateLimit
                    )
                ) {
                    // Inside the range, the selected day gets white bold text and the selected
                    // background, and the other days get the default colour and no background.
                    textView.setTextColor(
                        getColor(
                            if (viewModel.selectedStopDate == day.date) R.color.white
                            else R.color.text_color_default
                        )
                    )
                    // A resource id of 0 removes the background.
                    layoutView.setBackgroundResource(
                        if (viewModel.selectedStopDate == day.date) R.drawable.background_calendar_selected_day
                        else 0
                    )
                    textView.typeface = Typeface.create(
                        textView.typeface,
                        if (viewModel.selectedStopDate == day.date) Typeface.BOLD else Typeface.NORMAL
                    )
                } else {
                    // Days outside the range or in neighbouring months are greyed out and drawn
                    // without a highlight.
                    textView.setTextColor(getColor(R.color.divider_darker))
                    layoutView.background = null
                    textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
                }

                // The today tag is shown whether or not today is selectable.
                if (day.date == today) {
                    tagTextView.text = getString(R.string.calendar_today_tag)
                } else {
                    // Clearing the tag matters because cells are reused, and a reused cell would
                    // otherwise keep an earlier today tag.
                    tagTextView.text = ""
                }
            }
        }

        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // Setup each header day text if we have not done that already.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = month.yearMonth
                    // Every legend child must be a TextView, or the cast throws. Child i takes the
                    // short English name of daysOfWeek[i].
                    container.legendLayout.children.map {
                        it as TextView
                    }.forEachIndexed { index, tv ->
                        tv.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                    }
                    month.yearMonth
                }
            }
        }

        // Scroll listener for calendar
        calendarView.monthScrollListener = { month ->
            monthText.text = monthTitleFormatter.format(month.yearMonth)

            previousMonthIcon.setImageResource(
                if (month.yearMonth > startLimit.yearMonth)
                    R.drawable.chevron_right_dark_gray
                else R.drawable.chevron_right_gray
            )

            nextMonthIcon.setImageResource(
                if (month.yearMonth < endLimit.yearMonth)
                    R.drawable.chevron_right_dark_gray
                else R.drawable.chevron_right_gray
            )
        }

        // Scroll to next month
        nextMonthIcon.setOnClickListener {
            // When no month is visible the click does nothing. Otherwise the calendar scrolls one
            // month past the first visible month.
            calendarView.findFirstVisibleMonth()?.let {
                calendarView.smoothScrollToMonth(it.yearMonth.next)
            }
        }

        // Scroll to previous month
        previousMonthIcon.setOnClickListener {
            // Mirrors the next-month click, scrolling one month before the first visible month.
            calendarView.findFirstVisibleMonth()?.let {
                calendarView.smoothScrollToMonth(it.yearMonth.previous)
            }
        }
    }
}
