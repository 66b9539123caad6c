/*
 * A backup start date is chosen on a month calendar bounded by limits that the shared
 * StartServiceViewModel supplies. onViewCreated marks the progress bar and subscribes to two
 * cached streams. The first carries either an error or a pair of limit dates, and each pair
 * rebuilds the calendar through setUpCalendar. The second carries either an error or the next
 * button's enabled state. A day tap writes the choice into the view model and rebinds the old and
 * new cells. The lateinit views must be assigned in setViewBindings before updateProgressBar or
 * setUpCalendar read them, or Kotlin throws UninitializedPropertyAccessException.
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
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentStartServiceSelectBackupStartDateBinding
import com.solretia.weenergies.databinding.ListItemCalendarDayBinding
import com.solretia.weenergies.databinding.ListItemCalendarDayHeaderBinding
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getColor
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import org.kodein.di.generic.instance

class StartServiceSelectBackupStartDateFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_start_service_select_backup_start_date
    /**
     * The binding is made from requireView(), so it can only be read while the fragment has a
     * view.
     */
    override val binding: FragmentStartServiceSelectBackupStartDateBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentStartServiceSelectBackupStartDateBinding.bind(requireView())
    }
    override val viewModel by instance<StartServiceViewModel>()

    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var monthText: TextView
    private lateinit var previousMonthIcon: ImageView
    private lateinit var nextMonthIcon: ImageView
    /**
     * DayViewContainer reads this through its fragment reference to rebind cells after a
     * selection.
     */
    lateinit var calendarView: CalendarView
    private lateinit var nextButton: View

    /**
     * Formats the month title as the full month name and a four-digit year, in the formatter's
     * default locale.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * The order is Sunday first, matching the first day of week passed to calendarView.setup. The
     * header binder indexes this list by child position, so its legend must hold seven TextViews
     * in this order.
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
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        toolbarCancel = binding.toolbarCancel
        progress = binding.progressBar.progressBarParent
        monthText = binding.monthText
        previousMonthIcon = binding.previousMonthIcon
        nextMonthIcon = binding.nextMonthIcon
        calendarView = binding.calendarView
        nextButton = binding.primaryCta
        toolbarCancel.setOnClickListener { throttle { viewModel.onCancelStartServiceClick("schedule") } }
        nextButton.setOnClickListener { throttle { viewModel.onSelectBackupStartDateNextClick() } }
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()
        // Live data is cached in the view model under its key
        @Suppress("UNCHECKED_CAST")
        val calendarParams = viewModel.getOrPut("Backup start calendar params") {
            PublisherLiveData(Flowable.defer { viewModel.backupStartDateCalendarParams })
        } as PublisherLiveData<Either<UIError, Pair<LocalDate, LocalDate>>>
        // Every Right value calls setUpCalendar again, which repeats setup and replaces the
        // binders and listeners. A Left value goes to onErrorSubmitted.
        calendarParams.subscribe { result ->
            when (result) {
                is Either.Right -> setUpCalendar(result.b.first, result.b.second)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val nextButtonEnabled = viewModel.getOrPut("Backup start next button enabled") {
            PublisherLiveData(Flowable.defer { viewModel.backupStartDateButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>
        nextButtonEnabled.subscribe { result ->
            when (result) {
                is Either.Right -> nextButton.isEnabled = result.b
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }

    /**
     * The limits are inclusive. Each is widened by a day so that the strict isAfter and isBefore
     * tests admit both ends.
     */
    private fun setUpCalendar(startLimit: LocalDate, endLimit: LocalDate) {
        class MonthViewContainer(view: View) : ViewContainer(view) {
            val legendLayout: LinearLayout = ListItemCalendarDayHeaderBinding.bind(view).legendLayout.root
        }

        // The calendar reuses each container for many days, so the click handler always reads the
        // day from the latest bind.
        class DayViewContainer(
            outerStartDateLimit: LocalDate,
            outerEndDateLimit: LocalDate,
            startLimit: LocalDate,
            fragment: StartServiceSelectBackupStartDateFragment,
            view: View
        ) :
            ViewContainer(view) {
            /**
             * bind assigns this before the cell can be tapped, and the click handler relies on
             * that.
             */
            lateinit var day: CalendarDay
            val binding = ListItemCalendarDayBinding.bind(view)

            init {
                view.setOnClickListener {
                    // A tap counts only on a day of the shown month (not padding days), inside the
                    // inclusive range, and not equal to startLimit. A tap on the day already
                    // selected is ignored.
                    if (day.owner == DayOwner.THIS_MONTH &&
                        day.date.isAfter(outerStartDateLimit) &&
                        day.date.isBefore(outerEndDateLimit) &&
                        day.date != startLimit &&
                        fragment.viewModel.selectedBackupStartDate != day.date
                    ) {
                        // The old date is kept so its cell can be rebound without the highlight.
                        // Notifying only these two dates redraws just two cells.
                        val oldDate = fragment.viewModel.selectedBackupStartDate
                        fragment.viewModel.selectedBackupStartDate = day.date
                        fragment.viewModel.onBackupStartDateSelection(fragment.viewModel.selectedBackupStartDate)
                        fragment.calendarView.notifyDateChanged(day.date)
                        oldDate?.let { fragment.calendarView.notifyDateChanged(it) }
                    }
                }
            }
        }

        // With startLimit on day 10 and endLimit on day 20, the outer limits are day 9 and day 21.
        // Day 10 passes isAfter(day 9) and day 20 passes isBefore(day 21). When startLimit is the
        // first of a month, the previous month is also set up.
        val outerStartDateLimit = startLimit.minusDays(1)
        val outerEndDateLimit = endLimit.plusDays(1)
        calendarView.setup(
            outerStartDateLimit.yearMonth,
            outerEndDateLimit.yearMonth,
            DayOfWeek.SUNDAY
        )

        // The calendar opens on startLimit's month even when setup begins a month earlier.
        calendarView.scrollToMonth(startLimit.yearMonth)

        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) =
                DayViewContainer(
                    outerStartDateLimit,
                    outerEndDateLimit,
                    startLimit,
                    this@StartServiceSelectBackupStartDateFragment,
                    view
                )

            // Containers are reused, so every style set in one branch below is reset in the other.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.binding.dayText
                // This is the same view as textView, so the background and alpha apply to the day
                // text itself.
                val superTextView = container.binding.dayText
                textView.text = day.date.dayOfMonth.toString()

                val alternativeText = container.binding.alternativeText
                // This uses the same range test as the click handler but not the startLimit
                // exclusion, so startLimit looks active even though tapping it does nothing.
                if (day.owner == DayOwner.THIS_MONTH &&
                    day.date.isAfter(outerStartDateLimit) &&
                    day.date.isBefore(outerEndDateLimit)
                ) {
                    textView.setTextColor(
                        if (viewModel.selectedBackupStartDate == day.date) {
                            getColor(R.color.white)
                        } else {
                            getColor(R.color.text_color_default)
                        }
                    )
                    superTextView.setBackgroundResource(
                        if (viewModel.selectedBackupStartDate == day.date) {
                            R.drawable.background_calendar_selected_day
                        } else 0
                    )

                    textView.typeface = Typeface.create(
                        textView.typeface,
                        if (viewModel.selectedBackupStartDate == day.date) {
                            Typeface.BOLD
                        } else Typeface.NORMAL
                    )
                } else {
                    textView.setTextColor(getColor(R.color.divider_darker))
                    superTextView.background = null
                    textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
                }

                // This runs after the range styling, so the view model's selectedStartDate always
                // shows the preferred tag. It gets white bold text on the selected background at a
                // quarter alpha, even outside the range.
                if (day.date == viewModel.selectedStartDate) {
                    alternativeText.text = getString(R.string.calendar_preferred_tag)
                    textView.setTextColor(getColor(R.color.white))
                    superTextView.setBackgroundResource(R.drawable.background_calendar_selected_day)
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                    superTextView.alpha = 0.25f
                } else {
                    // The label and alpha are reset because a reused cell may have shown the
                    // preferred date.
                    alternativeText.text = ""
                    superTextView.alpha = 1f
                }
            }
        }

        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // The tag marks a header view whose weekday labels are already filled, so the
                // labels are written once per header view.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = month.yearMonth
                    container.legendLayout.children.map { it as TextView }
                        .forEachIndexed { index, textView ->
                            textView.text = daysOfWeek[index].getDisplayName(
                                TextStyle.SHORT,
                                Locale.ENGLISH
                            )
                        }
                    month.yearMonth
                }
            }
        }

        // On each scroll, the title is updated and the chevrons are recoloured. The previous
        // chevron is dark only after startLimit's month. The next chevron turns gray from
        // endLimit's month onward. Only the images change, not the click listeners.
        calendarView.monthScrollListener = { month ->
            monthText.text = monthTitleFormatter.format(month.yearMonth)
            previousMonthIcon.setImageResource(
                if (month.yearMonth > startLimit.yearMonth) {
                    R.drawable.chevron_right_dark_gray
                } else {
                    R.drawable.chevron_right_gray
                }
            )
            nextMonthIcon.setImageResource(
                if (month.yearMonth >= endLimit.yearMonth) {
                    R.drawable.chevron_right_gray
                } else {
                    R.drawable.chevron_right_dark_gray
                }
            )
        }

        nextMonthIcon.setOnClickListener {
            // Scrolling steps one month from the first visible month. If findFirstVisibleMonth
            // returns null, nothing happens.
            calendarView.findFirstVisibleMonth()?.let {
                calendarView.smoothScrollToMonth(it.yearMonth.next)
            }
        }
        previousMonthIcon.setOnClickListener {
            calendarView.findFirstVisibleMonth()?.let {
                calendarView.smoothScrollToMonth(it.yearMonth.previous)
            }
        }
    }

    /**
     * Both of the first two steps are activated, the first step's label is hidden, and the
     * second's is shown. The bars' horizontal weights are then set by cloning the layout's current
     * constraints and applying them back. The second bar gets three times the first bar's weight.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.VISIBLE

        val constraints = ConstraintSet()
        constraints.clone(progress)
        constraints.setHorizontalWeight(progressBar1.id, 0.125f)
        constraints.setHorizontalWeight(progressBar2.id, 0.375f)
        constraints.applyTo(progress)
    }
}
