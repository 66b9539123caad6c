/*
 * Shows the available start appointment times as the final step of a four-step progress indicator
 * and sends the user's choice to the shared MoveServiceViewModel. setViewBindings caches the views
 * and wires the next and cancel buttons. onViewCreated then draws the progress bar, attaches the
 * adapter and subscribes to two view-model streams. Available times fill the list and the current
 * selection marks a row. A Left value from either stream is passed to onErrorSubmitted.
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
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentMoveServiceSelectStartAppointmentListBinding
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.AppointmentTimeStopServiceAdapter
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class MoveServiceSelectStartAppointmentListFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.fragment_move_service_select_start_appointment_list
    override val viewModel: MoveServiceViewModel by instance()
    /**
     * requireView() throws if no view exists, so the binding can only be read while the fragment
     * has a view.
     */
    override val binding: FragmentMoveServiceSelectStartAppointmentListBinding by FragmentViewBindingProperty {
        FragmentMoveServiceSelectStartAppointmentListBinding.bind(requireView())
    }

    /**
     * Every lateinit view below is assigned in setViewBindings, and reading any of them before
     * that throws.
     */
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

        fragmentSubtitle = binding.fragmentSubtitle
        datesRecycler = binding.datesRecycler
        primaryCta = binding.primaryCta

        primaryCta.setOnClickListener {
            throttle {
                viewModel.onStartSelectAppointmentTimeNextButtonClick()
            }
        }

        // The literal "schedule" is passed to the cancel handler as is.
        toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick("schedule") }

        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    /**
     * The adapter is built with the fragment, but the lambda reads viewModel only when a row is
     * tapped. It forwards just that item's timeSlot.
     */
    private val adapter = AppointmentTimeStopServiceAdapter { viewModel.onStartDateTimeSelected(it.timeSlot) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This reads the progress views, so setViewBindings must already have run.
        updateProgressBar()

        datesRecycler.adapter = adapter
        with(viewModel) {
            // Flowable.defer reads startAppointmentTimesAvailable only when the stream is
            // subscribed, not when the PublisherLiveData is built.
            subscribe(getOrPut("Start appointment times available") {
                PublisherLiveData(Flowable.defer { startAppointmentTimesAvailable })
            } as PublisherLiveData<Either<UIError, List<DatesTimeAvailable>>>) {
                // On Right, submitList replaces the rows with the new list. On Left, the list is
                // left unchanged and the error is reported.
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> adapter.submitList(it.b)
                }
            }

            subscribe(getOrPut("Selected start appointment time") {
                // This is deferred like the times stream, so startDateSelection is read at
                // subscription.
                PublisherLiveData(Flowable.defer { startDateSelection })
            } as PublisherLiveData<Either<UIError, TimeSlots>>) {
                // On Right, the adapter is given the TimeSlots to mark as selected.
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> adapter.selectDate(it.b)
                }
            }
        }
    }

    /**
     * All four steps are activated, and only step four keeps its label visible.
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

        // The current (last) step takes the larger share of the progress bar width
        val cSet = ConstraintSet().apply {
            // Cloning copies the layout's current constraints, so applying the set changes only
            // the weights.
            clone(progress)
            // The weights sum to 0.75. Step four gets 0.375/0.75, which is half the weighted
            // width, and each earlier step gets 0.125/0.75, which is one sixth.
            setHorizontalWeight(progressBar1.id, 0.125f)
            setHorizontalWeight(progressBar2.id, 0.125f)
            setHorizontalWeight(progressBar3.id, 0.125f)
            setHorizontalWeight(progressBar4.id, 0.375f)
        }

        // The edited constraints are written back to the progress container.
        cSet.applyTo(progress)
    }
}
