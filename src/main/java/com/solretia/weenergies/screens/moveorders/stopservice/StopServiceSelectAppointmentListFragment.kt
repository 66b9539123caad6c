/*
 * Shows the second step of a three-step stop-service flow, where the user picks an appointment
 * time from a list. setViewBindings copies views from the generated binding into fields and wires
 * the buttons, and onViewCreated then sets the progress indicator and attaches the adapter. It
 * observes two streams obtained through the view model's getOrPut: available dates fill the
 * adapter, and the current selection is highlighted in it. An error from either stream goes to
 * onErrorSubmitted. Row taps and the next button only report to the view model, so what the list
 * shows comes back through those streams.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentStopServiceSelectAppointmentBinding
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import java.util.concurrent.Callable

class StopServiceSelectAppointmentListFragment : BaseMvvmFragment() {
    override val viewModel: StopServiceViewModel by instance()
    override val layoutResourceId = R.layout.fragment_stop_service_select_appointment
    override val binding: FragmentStopServiceSelectAppointmentBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentStopServiceSelectAppointmentBinding.bind(requireView())
    }

    /**
     * A tap only passes the row's timeSlot to the view model; the highlight changes later, when
     * the selection stream emits and selectDate runs.
     */
    private val adapter: AppointmentTimeStopServiceAdapter = AppointmentTimeStopServiceAdapter {
        viewModel.onDateTimeSelected(it.timeSlot)
    }

    private lateinit var toolbarCancel: View
    private lateinit var primaryCta: Button
    private lateinit var datesRecycler: RecyclerView
    private lateinit var fragmentSubtitle: TextView
    private lateinit var progressOne: View
    private lateinit var progressTwo: View
    private lateinit var progressThree: View
    private lateinit var progressOneText: TextView
    private lateinit var progressTwoText: TextView
    private lateinit var progressThreeText: TextView

    /**
     * onViewCreated reads the lateinit fields assigned here, so this must run before them or it
     * throws an uninitialized-property error.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        fragmentSubtitle = binding.fragmentSubtitle
        progressOne = binding.progressBar.progressOne
        progressOneText = binding.progressBar.progressOneText
        progressTwo = binding.progressBar.progressTwo
        progressTwoText = binding.progressBar.progressTwoText
        progressThree = binding.progressBar.progressThree
        progressThreeText = binding.progressBar.progressThreeText
        datesRecycler = binding.datesRecycler
        primaryCta = binding.primaryCta
        primaryCta.setOnClickListener {
            onNextClick()
        }
        toolbarCancel.setOnClickListener {
            viewModel.onCancelStopServiceClick("schedule")
        }
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    private fun onNextClick() = throttle {
        viewModel.onSelectDateListNextButtonClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressTwoText.text = getString(R.string.stop_service_requester_progress_bar_step_2)
        // Step one is activated with its label disabled, step two is activated and enabled, and
        // step three is neither, so step two reads as the current step.
        progressOne.isActivated = true
        progressOneText.isEnabled = false
        progressTwo.isActivated = true
        progressTwoText.isEnabled = true
        progressThree.isActivated = false
        progressThreeText.isEnabled = false
        // The adapter is attached before the subscriptions below, so lists submitted from them
        // have a recycler to show in.
        datesRecycler.adapter = adapter
        viewModel.run {
            // Live data is cached in the view model under the given key
            @Suppress("UNCHECKED_CAST")
            val appointmentTimes = getOrPut("Appointment Times available") {
                // Flowable.defer reads appointmentTimesAvailable only when something subscribes,
                // not when this live data is built.
                PublisherLiveData(Flowable.defer(Callable { appointmentTimesAvailable }))
            } as PublisherLiveData<Either<UIError, List<DatesTimeAvailable>>>
            appointmentTimes.subscribe { result ->
                when (result) {
                    is Either.Right -> adapter.submitList(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            // The unchecked cast assumes that whatever is stored under this key holds this type,
            // so the key must not be reused for another stream.
            @Suppress("UNCHECKED_CAST")
            val selectedTime = getOrPut("Selected Appointment time") {
                PublisherLiveData(Flowable.defer(Callable { dateSelection }))
            } as PublisherLiveData<Either<UIError, TimeSlots>>
            // A Right value is passed to selectDate so the adapter can mark the chosen slot,
            // whether it came from a tap or elsewhere in the view model.
            selectedTime.subscribe { result ->
                when (result) {
                    is Either.Right -> adapter.selectDate(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }
    }
}
