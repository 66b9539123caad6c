package com.solretia.weenergies.screens.moveorders.stopservice

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import com.solretia.weenergies.databinding.FragmentStopServiceSelectBackupDateBinding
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
import org.kodein.di.generic.instance
import java.util.Locale

class StopServiceSelectBackupStopDateFragment : BaseMvvmFragment() {

    // config
    override val layoutResourceId = R.layout.fragment_stop_service_select_backup_date

    // bindings
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentStopServiceSelectBackupDateBinding.bind(requireView())
    }
    private lateinit var toolbarCancel: View
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var monthText: TextView
    private lateinit var previousMonthIcon: ImageView
    private lateinit var nextMonthIcon: ImageView
    private lateinit var calendarView: CalendarView
    private lateinit var nextButton: View

    // VM
    override val viewModel by instance<StopServiceViewModel>()

    // local vars
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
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
        binding.run {
            this@StopServiceSelectBackupStopDateFragment.toolbarCancel = this.toolbarCancel
            progressBar1 = this.progressBar.progressOne
            progressBar2 = this.progressBar.progressTwo
            progressText2 = this.progressBar.progressTwoText
            this@StopServiceSelectBackupStopDateFragment.monthText = this.monthText
            this@StopServiceSelectBackupStopDateFragment.previousMonthIcon = this.previousMonthIcon
            this@StopServiceSelectBackupStopDateFragment.nextMonthIcon = this.nextMonthIcon
            this@StopServiceSelectBackupStopDateFragment.calendarView = this.calendarView
            nextButton = primaryCta
        }

        binding.toolbarCancel.setOnClickListener {
            throttle {
                viewModel.onCancelStopServiceClick("schedule")
            }
        }
        binding.primaryCta.setOnClickListener {
            throttle {
                viewModel.onSelectBackupStopDateNextClick()
            }
        }

        toolbar?.adaptTopViewToEdgeToEdge()
        binding.primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar1.isActivated = true
        progressBar2.isActivated = true
        progressText2.text = getString(R.string.stop_service_requester_progress_bar_step_2)

        (viewModel.getOrPut("Backup calendar params") {
            PublisherLiveData(Flowable.defer { viewModel.backupCalendarParams })
        } as PublisherLiveData<Either<UIError, Triple<LocalDate, LocalDate, LocalDate>>>).subscribe { either ->
            when (either) {
                is Either.Right -> {
                    val (startLimit, endLimit, preferredDay) = either.b
                    setUpCalendar(startLimit, endLimit, preferredDay)
                }
                is Either.Left -> {
                    val errorMessage = either.a
                    onErrorSubmitted(errorMessage)
                }
            }
        }

        (viewModel.getOrPut("Backup next button enabled") {
            PublisherLiveData(Flowable.defer { viewModel.backupStopDateButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe { either ->
            when (either) {
                is Either.Right -> {
                    val isEnabled = either.b
                    nextButton.isEnabled = isEnabled
                }
                is Either.Left -> {
                    val errorMessage = either.a
                    onErrorSubmitted(errorMessage)
                }
            }
        }
    }

    private fun setUpCalendar(
        inStartLimit: LocalDate,
        inEndLimit: LocalDate,
        preferredDay: LocalDate
    ) {
        val outerStartDateLimit = inStartLimit.minusDays(1)
        val outerEndDateLimit = inEndLimit.plusDays(1)

        calendarView.setup(
            outerStartDateLimit.yearMonth,
            outerEndDateLimit.yearMonth,
            daysOfWeek.first()
        )
        calendarView.scrollToMonth(inStartLimit.yearMonth)

        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View): DayViewContainer = DayViewContainer(
                outerStartDateLimit,
                outerEndDateLimit,
                preferredDay,
                this@StopServiceSelectBackupStopDateFragment,
                view
            )

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                with(container.binding.dayText) {
                    text = day.date.dayOfMonth.toString()
                }
                val alternativeText = container.binding.alternativeText
                if (day.owner == DayOwner.THIS_MONTH &&
                    (day.date.isAfter(outerStartDateLimit) && day.date.isBefore(
                        outerEndDateLimit
                    ))
                ) {
                    with(container.binding.dayText) {
                        setTextColor(
                            getColor(
                                if (viewModel.selectedBackupStopDate == day.date) {
                                    R.color.white
                                } else {
                                    R.color.text_color_default
                                }
                            )
                        )
                        container.binding.dayText.setBackgroundResource(
                            if (viewModel.selectedBackupStopDate == day.date) {
                                R.drawable.background_calendar_selected_day
                            } else {
                                0
                            }
                        )
                        typeface = Typeface.create(
                            typeface,
                            if (viewModel.selectedBackupStopDate == day.date) {
                                Typeface.BOLD
                            } else {
                                Typeface.NORMAL
                            }
                        )
                    }
                } else {
                    with(container.binding.dayText) {
                        setTextColor(getColor(R.color.divider_darker))
                        container.binding.dayText.background = null
                        typeface = Typeface.create(typeface, Typeface.NORMAL)
                    }
                }
                if (day.date == preferredDay) {
                    alternativeText.text = getString(R.string.calendar_preferred_tag)
                    with(container.binding.dayText) {
                        setTextColor(getColor(R.color.white))
                        container.binding.dayText.setBackgroundResource(R.drawable.background_calendar_selected_day)
                        setTypeface(typeface, Typeface.BOLD)
                        container.binding.dayText.run {
                            alpha = 0.25f
                        }
                    }
                } else {
                    alternativeText.text = ""
                    container.binding.dayText.alpha = 1f
                }
            }
        }

        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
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

        calendarView.monthScrollListener = { month ->
            monthText.text = monthTitleFormatter.format(month.yearMonth)
            previousMonthIcon.setImageResource(
                if (month.yearMonth <= inStartLimit.yearMonth) {
                    R.drawable.chevron_right_gray
                } else {
                    R.drawable.chevron_right_dark_gray
                }
            )
            nextMonthIcon.setImageResource(
                if (month.yearMonth >= inEndLimit.yearMonth) {
                    R.drawable.chevron_right_gray
                } else {
                    R.drawable.chevron_right_dark_gray
                }
            )
        }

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

    class DayViewContainer(
        outerStartDateLimit: LocalDate,
        outerEndDateLimit: LocalDate,
        preferredDay: LocalDate,
        fragment: StopServiceSelectBackupStopDateFragment,
        view: View
    ) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val binding = ListItemCalendarDayBinding.bind(view)

        init {
            view.setOnClickListener {
                if (day.owner == DayOwner.THIS_MONTH &&
                    (day.date.isAfter(outerStartDateLimit) && day.date.isBefore(
                        outerEndDateLimit
                    ))
                    && (day.date != preferredDay)
                ) {
                    if (fragment.viewModel.selectedBackupStopDate != day.date) {
                        val oldDate = fragment.viewModel.selectedBackupStopDate
                        fragment.viewModel.selectedBackupStopDate = day.date
                        fragment.viewModel.onBackupDateSelection(fragment.viewModel.selectedBackupStopDate)
                        fragment.calendarView.notifyDateChanged(day.date)
                        oldDate?.also { fragment.calendarView.notifyDateChanged(it) }
                    }
                }
            }
        }
    }

    class MonthViewContainer(view: View) : ViewContainer(view) {
        val legendLayout = ListItemCalendarDayHeaderBinding.bind(view).legendLayout.root
    }
}
