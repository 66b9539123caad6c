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
import com.solretia.weenergies.databinding.FragmentMoveServiceSelectBackupStartDateBinding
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

class MoveServiceSelectBackupStartDateFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_move_service_select_backup_start_date
    override val binding: FragmentMoveServiceSelectBackupStartDateBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentMoveServiceSelectBackupStartDateBinding.bind(requireView())
    }
    override val viewModel: MoveServiceViewModel by instance()

    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var progressBar3: View
    private lateinit var progressText3: TextView
    private lateinit var progressBar4: View
    private lateinit var progressText4: TextView
    private lateinit var monthText: TextView
    private lateinit var previousMonthIcon: ImageView
    private lateinit var nextMonthIcon: ImageView
    lateinit var calendarView: CalendarView
    private lateinit var nextButton: View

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
            this@MoveServiceSelectBackupStartDateFragment.toolbarCancel = this.toolbarCancel
            progress = this.progressBar.progressBarParent
            progressBar1 = this.progressBar.progressOne
            progressText1 = this.progressBar.progressOneText
            progressBar2 = this.progressBar.progressTwo
            progressText2 = this.progressBar.progressTwoText
            progressBar3 = this.progressBar.progressThree
            progressText3 = this.progressBar.progressThreeText
            progressBar4 = this.progressBar.progressFour
            progressText4 = this.progressBar.progressFourText
            this@MoveServiceSelectBackupStartDateFragment.monthText = this@run.monthText
            this@MoveServiceSelectBackupStartDateFragment.previousMonthIcon = this@run.previousMonthIcon
            this@MoveServiceSelectBackupStartDateFragment.nextMonthIcon = this@run.nextMonthIcon
            this@MoveServiceSelectBackupStartDateFragment.calendarView = this@run.calendarView
            nextButton = this@run.primaryCta

            toolbarCancel.setOnClickListener {
                throttle { viewModel.onCancelMoveServiceClick("schedule") }
            }

            nextButton.setOnClickListener {
                throttle { viewModel.onSelectBackupStartDateNextClick() }
            }
        }


        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()

        @Suppress("UNCHECKED_CAST")
        val calendarParamsLiveData = viewModel.getOrPut("Backup start calendar params") {
            PublisherLiveData(Flowable.defer { viewModel.backupStartDateCalendarParams })
        } as PublisherLiveData<Either<UIError, Pair<LocalDate, LocalDate>>>

        calendarParamsLiveData.subscribe {
            when (it) {
                is Either.Right -> setUpCalendar(it.b.first, it.b.second)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        @Suppress("UNCHECKED_CAST")
        val buttonEnabledLiveData = viewModel.getOrPut("Backup start next button enabled") {
            PublisherLiveData(Flowable.defer { viewModel.backupStartDateButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>

        buttonEnabledLiveData.subscribe {
            when (it) {
                is Either.Right -> nextButton.isEnabled = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    private fun setUpCalendar(startDateLimit: LocalDate, endDateLimit: LocalDate) {
        val outerStartDateLimit = startDateLimit.minusDays(1)
        val outerEndDateLimit = endDateLimit.plusDays(1)

        class DayViewContainer(view: View) : ViewContainer(view) {

            lateinit var day: CalendarDay
            val binding = ListItemCalendarDayBinding.bind(view)

            init {
                view.setOnClickListener {
                    if (day.owner == DayOwner.THIS_MONTH && day.date.isAfter(outerStartDateLimit) && day.date.isBefore(
                            outerEndDateLimit
                        )
                        && day.date != startDateLimit && viewModel.selectedBackupStartDate != day.date
                    ) {
                        val oldDate = viewModel.selectedBackupStartDate
                        viewModel.selectedBackupStartDate = day.date
                        viewModel.onBackupStartDateSelection(viewModel.selectedBackupStartDate)
                        calendarView.notifyDateChanged(day.date)
                        oldDate?.let { calendarView.notifyDateChanged(it) }
                    }
                }
            }
        }

        class MonthViewContainer(view: View) : ViewContainer(view) {
            val legendLayout = ListItemCalendarDayHeaderBinding.bind(view).legendLayout.root
        }

        calendarView.setup(
            outerStartDateLimit.yearMonth,
            outerEndDateLimit.yearMonth,
            DayOfWeek.SUNDAY
        )

        calendarView.scrollToMonth(startDateLimit.yearMonth)

        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.binding.dayText
                val layout = container.binding.dayText
                textView.text = day.date.dayOfMonth.toString()
                val alternativeText = container.binding.alternativeText

                if (day.owner == DayOwner.THIS_MONTH && day.date.isAfter(outerStartDateLimit) && day.date.isBefore(
                        outerEndDateLimit
                    )
                ) {
                    textView.setTextColor(getColor(if (viewModel.selectedBackupStartDate == day.date) R.color.white else R.color.text_color_default))
                    layout.setBackgroundResource(if (viewModel.selectedBackupStartDate == day.date) R.drawable.background_calendar_selected_day else 0)
                    textView.typeface = Typeface.create(
                        textView.typeface,
                        if (viewModel.selectedBackupStartDate == day.date) Typeface.BOLD else Typeface.NORMAL
                    )
                } else {
                    textView.setTextColor(getColor(R.color.divider_darker))
                    layout.background = null
                    textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
                }

                if (day.date == viewModel.selectedStartDate) {
                    alternativeText.text = getString(R.string.calendar_preferred_tag)
                    textView.setTextColor(getColor(R.color.white))
                    layout.setBackgroundResource(R.drawable.background_calendar_selected_day)
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                    layout.alpha = 0.25f
                } else {
                    alternativeText.text = ""
                    layout.alpha = 1f
                }
            }
        }

        calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) =
                    MonthViewContainer(view)

                override fun bind(
                    container: MonthViewContainer,
                    month: CalendarMonth
                ) {
                    // Setup each header day text if we have not done it already.
                    if (container.legendLayout.tag == null) {
                        container.legendLayout.tag = month.yearMonth
                        container.legendLayout.children.map { it as TextView }
                            .forEachIndexed { index, textView ->
                                textView.text = daysOfWeek[index]
                                    .getDisplayName(
                                        TextStyle.SHORT,
                                        Locale.ENGLISH
                                    )
                            }
                        month.yearMonth
                    }
                }
            }

        calendarView.monthScrollListener = {
            monthText.text = monthTitleFormatter.format(it.yearMonth)
            previousMonthIcon.setImageResource(
                if (it.yearMonth > startDateLimit.yearMonth)
                    R.drawable.chevron_right_dark_gray
                else
                    R.drawable.chevron_right_gray
            )
            nextMonthIcon.setImageResource(
                if (it.yearMonth >= endDateLimit.yearMonth)
                    R.drawable.chevron_right_gray
                else
                    R.drawable.chevron_right_dark_gray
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

    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE

        progressBar2.isActivated = true
        progressText2.visibility = View.GONE

        progressBar3.isActivated = true
        progressText3.visibility = View.GONE

        progressBar4.isActivated = true
        progressText4.visibility = View.VISIBLE

        val set = ConstraintSet()
        set.clone(progress)
        set.setHorizontalWeight(progressBar1.id, 0.125f)
        set.setHorizontalWeight(progressBar2.id, 0.125f)
        set.setHorizontalWeight(progressBar3.id, 0.125f)
        set.setHorizontalWeight(progressBar4.id, 0.375f)
        set.applyTo(progress)
    }
}
