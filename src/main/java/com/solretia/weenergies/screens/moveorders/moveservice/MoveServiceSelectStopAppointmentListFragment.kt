/*
 * Shows the schedule step of the move-service flow as a list of stop-service appointment times,
 * backed by MoveServiceViewModel. setViewBindings copies the bound views into the lateinit fields
 * and wires the next and cancel buttons. onViewCreated reads those fields, so they must be filled
 * before it runs; it then sets the progress bar, attaches the adapter and subscribes to two view
 * model streams. Available times fill the list, and a tap on a row goes to the view model through
 * onDateTimeSelected, whose dateSelection stream then marks the chosen row.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentMoveServiceSelectStopAppointmentListBinding
import com.solretia.weenergies.screens.moveorders.stopservice.AppointmentTimeStopServiceAdapter
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import org.kodein.di.generic.instance

class MoveServiceSelectStopAppointmentListFragment : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_move_service_select_stop_appointment_list
    override val viewModel by instance<MoveServiceViewModel>()
    override val binding by viewBinding(FragmentMoveServiceSelectStopAppointmentListBinding::bind)

    /**
     * The lambda only reads viewModel when a row is tapped, not when the adapter is built as a
     * field.
     */
    private val adapter = AppointmentTimeStopServiceAdapter { viewModel.onDateTimeSelected(it.timeSlot) }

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

    private lateinit var fragmentSubtitle: TextView

    private lateinit var datesRecycler: RecyclerView

    private lateinit var primaryCta: Button

    override fun setViewBindings() {
        super.setViewBindings()

        binding.apply {
            // Inside binding.apply the bare name means the binding's view, so the label is needed
            // to assign the fragment's field instead.
            this@MoveServiceSelectStopAppointmentListFragment.toolbarCancel = toolbarCancel

            progress = progressBar.progressBarParent
            progressBar1 = progressBar.progressOne
            progressText1 = progressBar.progressOneText
            progressBar2 = progressBar.progressTwo
            progressText2 = progressBar.progressTwoText
            progressBar3 = progressBar.progressThree
            progressText3 = progressBar.progressThreeText
            progressBar4 = progressBar.progressFour
            progressText4 = progressBar.progressFourText

            this@MoveServiceSelectStopAppointmentListFragment.fragmentSubtitle = fragmentSubtitle

            this@MoveServiceSelectStopAppointmentListFragment.datesRecycler = datesRecycler

            this@MoveServiceSelectStopAppointmentListFragment.primaryCta = primaryCta
            primaryCta.setOnClickListener { throttle { viewModel.onSelectDateListNextButtonClick() } }

            toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick("schedule") }
        }

        // toolbar is nullable, so the top inset is only adapted when one exists.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateProgressBar()

        this.datesRecycler.adapter = adapter

        with(viewModel) {
            // Each stream carries an Either: Left goes to onErrorSubmitted, Right holds the value
            // for the adapter.
            subscribe(live("Appointment Times available") { appointmentTimesAvailable }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> adapter.submitList(it.b)
                }
            }

            // Selection is applied from the view model's stream, so the adapter highlights
            // whatever dateSelection last emitted.
            subscribe(live("Selected Appointment time") { dateSelection }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> adapter.selectDate(it.b)
                }
            }
        }
    }

    /**
     * All four segments are activated, and only the fourth label is shown, marking the last step
     * as current.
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

        ConstraintSet().apply {
            // Cloning copies the layout's current constraints, so applyTo below changes only the
            // weights set here.
            clone(progress)
            setHorizontalWeight(progressBar1.id, .125f)
            setHorizontalWeight(progressBar2.id, .125f)
            setHorizontalWeight(progressBar3.id, .125f)
            // Chain weights are relative: if these four are the weighted members of the chain, the
            // total is 0.75, so the fourth segment gets 0.375/0.75, half the width, and each other
            // segment a sixth.
            setHorizontalWeight(progressBar4.id, .375f)
            applyTo(progress)
        }
    }
}
