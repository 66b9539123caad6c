/*
 * Shows a calendar on which the user picks a backup stop date during the move-service flow, and
 * stores that choice on the shared MoveServiceViewModel. onViewCreated fills the step progress
 * bar, then subscribes to two view-model streams: a Triple of dates that drives setUpCalendar, and
 * a Boolean that enables the next button, with any Left value passed to onErrorSubmitted.
 * setUpCalendar uses two limit dates to set the calendar's month range and the set of selectable
 * days, and installs a day binder, a month header binder and the month navigation. A day click
 * writes selectedBackupStopDate on the view model and notifies the new and old dates so both cells
 * restyle. The lateinit views are assigned in setViewBindings and must be set before onViewCreated
 * or setUpCalendar touches them.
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
import com.solretia.weenergies.databinding.FragmentMoveServiceSelectBackupStopDateBinding
import com.solretia.weenergies.databinding.ListItemCalendarDayBinding
import com.solretia.weenergies.databinding.ListItemCalendarDayHeaderBinding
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

class MoveServiceSelectBackupStopDateFragment :
    BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_move_service_select_backup_stop_date

    override val binding: FragmentMoveServiceSelectBackupStopDateBinding by FragmentViewBindingProperty {
        FragmentMoveServiceSelectBackupStopDateBinding.bind(requireView())
    }

    override val viewModel by instance<MoveServiceViewModel>()

    /**
     * Formats the month title shown by the scroll listener, with the full month name followed by
     * the four-digit year.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * The order must match the SUNDAY first day passed to calendarView.setup, because the header
     * binder labels legend children by index and would otherwise mislabel the columns. Each legend
     * needs at most seven TextView children, or the index lookup goes out of range.
     */
    private val daysOfWeek = listOf(
        DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY
    )

    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressBar3: View
    private lateinit var progressBar4: View
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView
    private lateinit var progressText3: TextView
    private lateinit var progressText4: TextView
    private lateinit var monthText: TextView
    private lateinit var previousMonthIcon: ImageView
    private lateinit var nextMonthIcon: ImageView
    /**
     * The day containers reach this through their fragment reference to call notifyDateChanged
     * after a click.
     */
    lateinit var calendarView: CalendarView
    private lateinit var nextButton: View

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
        monthText = binding.monthText
        previousMonthIcon = binding.previousMonthIcon
        nextMonthIcon = binding.nextMonthIcon
        calendarView = binding.calendarView
        nextButton = binding.primaryCta

        toolbarCancel.setOnClickListener {
            throttle { viewModel.onCancelMoveServiceClick("schedule") }
        }

        nextButton.setOnClickListener {
            throttle { viewModel.onSelectBackupStopDateNextClick() }
        }

        toolbar?.adaptTopViewToEdgeToEdge()

        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateProgressBar()

        // The stream is stored on the view model under this string key, and the cast is unchecked,
        // so whatever is stored under the key must have this generic type. Flowable.defer reads
        // backupCalendarParams only when the stream is subscribed, not when this lambda is
        // created.
        @Suppress("UNCHECKED_CAST")
        val calendarParams = viewModel.getOrPut("Backup calendar params") {
            PublisherLiveData(Flowable.defer { viewModel.backupCalendarParams })
        } as PublisherLiveData<Either<UIError, Triple<LocalDate, LocalDate, LocalDate>>>
        // The Triple holds the backup stop limit, the next start limit and the preferred date, in
        // that order. Each Right value runs setUpCalendar again and replaces the binders and
        // listeners.
        calendarParams.subscribe {
            when (it) {
                is Either.Right -> setUpCalendar(it.b.first, it.b.second, it.b.third)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        @Suppress("UNCHECKED_CAST")
        val nextButtonEnabled = viewModel.getOrPut("Backup next button enabled") {
            PublisherLiveData(Flowable.defer { viewModel.backupStopDateButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>
        // The next click handler does not check the selection itself, so this stream is what keeps
        // the button disabled until the view model allows it.
        nextButtonEnabled.subscribe{
            when(it){
                is Either.Right->{
                    nextButton.isEnabled = it.b
                }
                is Either.Left->{
                    onErrorSubmitted(it.a)
                }
            }
        }

    }

    private fun setUpCalendar(
        backStopDateLimit: LocalDate,
        nextStartDateLimit: LocalDate,
        preferredDate: LocalDate
    ) {
        // Selection state lives on the view model rather than in the container, because the
        // calendar reuses containers for different days as it scrolls.
        class DayViewContainer(lowestSelectableDate: LocalDate, highestSelectableDate: LocalDate, preferredDate: LocalDate, fragment: MoveServiceSelectBackupStopDateFragment, view: View): ViewContainer(view){
            lateinit var day: CalendarDay
            val binding = ListItemCalendarDayBinding.bind(view)

            init {
                view.setOnClickListener {
                    // A click counts only on a current-month cell strictly inside the exclusive
                    // bounds that is not the preferred date. A tap on the date that is already
                    // selected does nothing.
                    if(day.owner == DayOwner.THIS_MONTH && day.date.isAfter(lowestSelectableDate) && day.date.isBefore(highestSelectableDate) && day.date != preferredDate && fragment.viewModel.selectedBackupStopDate != day.date){
                        val oldDate = fragment.viewModel.selectedBackupStopDate
                        fragment.viewModel.selectedBackupStopDate = day.date
                        fragment.viewModel.onBackupDateSelection(fragment.viewModel.selectedBackupStopDate)
                        // Both dates must be rebound: the new one to gain the selected style and
                        // the old one to lose it. On the first selection oldDate is null, so only
                        // the new date is refreshed.
                        fragment.calendarView.notifyDateChanged(day.date)
                        oldDate?.let { fragment.calendarView.notifyDateChanged(oldDate) }
                    }
                }
            }
        }

        class MonthViewContainer(view: View): ViewContainer(view){
            val legendLayout = ListItemCalendarDayHeaderBinding.bind(view).legendLayout.root
        }

        // Exclusive bounds: days strictly between these two are selectable
        val lowestSelectableDate = backStopDateLimit.minusDays(1)
        // If backStopDateLimit is the 10th and nextStartDateLimit is the 20th, the bounds are the
        // 9th and the 21st, so the 10th through the 20th can be chosen.
        val highestSelectableDate = nextStartDateLimit.plusDays(1)

        // The range uses the widened bounds. When backStopDateLimit is the first of a month,
        // lowestSelectableDate falls in the month before, so that month is shown with no
        // selectable days.
        calendarView.setup(
            lowestSelectableDate.yearMonth,
            highestSelectableDate.yearMonth,
            DayOfWeek.SUNDAY
        )

        calendarView.scrollToMonth(backStopDateLimit.yearMonth)
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) =
                DayViewContainer(
                    lowestSelectableDate, highestSelectableDate, preferredDate, this@MoveServiceSelectBackupStopDateFragment, view
                )

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.binding.dayText
                // This is the same view as textView, so the background and alpha below apply to
                // the day text itself.
                val layout = container.binding.dayText

                textView.text = day.date.dayOfMonth.toString()
                val alternativeTextView = container.binding.alternativeText

                // This check must match the click guard so that styled days are the ones that
                // respond to taps. The preferred date's styling is applied afterwards.
                if (day.owner == DayOwner.THIS_MONTH &&
                    day.date.isAfter(lowestSelectableDate) &&
                    day.date.isBefore(highestSelectableDate)
                ) {
                    textView.setTextColor(
                        getColor(
                            if (viewModel.selectedBackupStopDate == day.date) R.color.white
                            else R.color.text_color_default
                        )
                    )
                    // Resource id 0 clears the background on days that are in range but not
                    // selected.
                    layout.setBackgroundResource(if (viewModel.selectedBackupStopDate == day.date) R.drawable.background_calendar_selected_day else 0)
                    textView.typeface = Typeface.create(
                        textView.typeface,
                        if (viewModel.selectedBackupStopDate == day.date) Typeface.BOLD else Typeface.NORMAL
                    )
                } else {
                    // Days outside the range or owned by a neighbouring month are greyed out and
                    // have no background, so a reused container loses any earlier selected
                    // styling.
                    textView.setTextColor(getColor(R.color.divider_darker))
                    layout.background = null
                    textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
                }

                // The preferred date always gets the preferred tag and selected styling at a
                // quarter opacity, overriding the range styling above.
                if (day.date == preferredDate){
                    // At 0.25 alpha the preferred date looks like a faded selected day and can't
                    // be confused with the real selection, which the click guard never lets it
                    // become.
                    alternativeTextView.text =
                        getString(R.string.calendar_preferred_tag)
                    textView.setTextColor(getColor(R.color.white))
                    layout.setBackgroundResource(R.drawable.background_calendar_selected_day)
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                    layout.alpha = 0.25f
                }else{
                    // Containers are reused, so the tag text and alpha must be reset on every day
                    // other than the preferred date.
                    alternativeTextView.text = ""
                    layout.alpha = 1f
                }

            }
        }

        calendarView.monthHeaderBinder = object :
            MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // The tag marks a legend that already has labels, so each container writes its
                // weekday names only once, on the first month it binds.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = month.yearMonth
                    container.legendLayout.children.map { it as TextView }
                        .forEachIndexed { index, textView ->
                            textView.text = daysOfWeek[index].getDisplayName(
                                TextStyle.SHORT,
                                Locale.ENGLISH
                            )
                        }
                }
            }
        }

        // Each chevron is drawn dark while further months lie in that direction, compared against
        // the two limit dates' months rather than the widened bounds.
        calendarView.monthScrollListener = {
            monthText.text = monthTitleFormatter.format(it.yearMonth)

            previousMonthIcon.setImageResource(
                if (it.yearMonth > backStopDateLimit.yearMonth) R.drawable.chevron_right_dark_gray else R.drawable.chevron_right_gray
            )
            nextMonthIcon.setImageResource(
                if (it.yearMonth < nextStartDateLimit.yearMonth) R.drawable.chevron_right_dark_gray else R.drawable.chevron_right_gray
            )
        }

        // Both arrows step one month from the first visible month. When no month is visible, the
        // click does nothing.
        nextMonthIcon.setOnClickListener {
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
     * All four steps are activated and only the fourth label is shown. The weights are relative,
     * so at 0.125, 0.125, 0.125 and 0.375 the fourth segment takes three times the width of each
     * other segment in the chain.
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

        ConstraintSet().run {
            clone(progress)
            setHorizontalWeight(progressBar1.id, 0.125f)
            setHorizontalWeight(progressBar2.id, 0.125f)
            setHorizontalWeight(progressBar3.id, 0.125f)
            setHorizontalWeight(progressBar4.id, 0.375f)
            applyTo(progress)
        }
    }
}
