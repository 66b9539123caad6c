/*
 * Runs the start-service scheduling step where the start date is shown as fixed text instead of a
 * calendar. setViewBindings caches the binding's views into lateinit fields and hooks cancel,
 * date-card and next clicks to the shared StartServiceViewModel, each wrapped in throttle.
 * onViewCreated then marks the progress bar at step two and subscribes to three view-model values
 * that fill the date, subtitle and message. Those fields must be assigned before updateProgressBar
 * or any subscription callback reads them, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStartServiceStartDateNoCalendarBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import org.kodein.di.generic.instance

class StartServiceStartDateNoCalendarFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_start_service_start_date_no_calendar
    override val binding: FragmentStartServiceStartDateNoCalendarBinding by viewBinding(FragmentStartServiceStartDateNoCalendarBinding::bind)
    /**
     * Resolved from Kodein rather than created here, so this fragment shares whatever
     * StartServiceViewModel instance the container provides.
     */
    override val viewModel: StartServiceViewModel by instance()

    /**
     * All of these are only set in setViewBindings; they are plain aliases of binding views.
     */
    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView
    private lateinit var nextButton: View
    private lateinit var startDateCard: View
    private lateinit var startDate: TextView
    private lateinit var startDateMessage: TextView
    private lateinit var subtitleText: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        progress = binding.progressBar.progressBarParent
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        startDate = binding.startDateCardDate
        startDateMessage = binding.startDateCardMessage
        nextButton = binding.primaryCta
        startDateCard = binding.startDateContainer
        subtitleText = binding.subtitle

        toolbarCancel.setOnClickListener {
            throttle {
                viewModel.onCancelStartServiceClick("schedule")
            }
        }

        // The whole date container, not just the date text, is the tap target for choosing a date.
        startDateCard.setOnClickListener {
            throttle {
                viewModel.onStartDateSelectDateClick()
            }
        }

        nextButton.setOnClickListener {
            throttle {
                viewModel.onMovingToContactInfoNextClick()
            }
        }

        // Adapt to edge-to-edge
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    /**
     * Activates the first two segments and shows only the second label, so the bar reads as being
     * on step two.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.VISIBLE

        // Cloning the current constraints first keeps every other rule of the progress layout and
        // changes only the two weights. With 0.125 and 0.375, the second segment gets three times
        // the first segment's share of the weighted width.
        ConstraintSet().also {
            it.clone(progress)
            it.setHorizontalWeight(progressBar1.id, 0.125f)
            it.setHorizontalWeight(progressBar2.id, 0.375f)
        }.applyTo(progress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()
        with(viewModel) {
            // Right carries the value passed to getString for the date text. Left goes to
            // onErrorSubmitted, and the existing text is left unchanged.
            subscribe(live("Marrying or autocomplete date") { getStartDateNoCalendarDate() }) { date ->
                when (date) {
                    is Either.Right -> startDate.text = getString(date.b)
                    is Either.Left -> onErrorSubmitted(date.a)
                }
            }
            // Same Right/Left split as the date, applied to the subtitle text.
            subscribe(live("Marrying or autocomplete subtitle") { getStartDateNoCalendarSubtitle() }) { subtitle ->
                when (subtitle) {
                    is Either.Right -> subtitleText.text = getString(subtitle.b)
                    is Either.Left -> onErrorSubmitted(subtitle.a)
                }
            }
            // Same handling again for the message shown under the date on the card.
            subscribe(live("Marrying or autocomplete message") { getStartDateNoCalendarMessage() }) { message ->
                when (message) {
                    is Either.Right -> startDateMessage.text = getString(message.b)
                    is Either.Left -> onErrorSubmitted(message.a)
                }
            }
        }
    }
}
