/*
 * Shows the stop-service date step, where the user picks one available date and time slot in a
 * list. setViewBindings copies views out of the binding and wires the cancel and primary buttons,
 * and onViewCreated then marks this as step two of three, attaches the adapter and subscribes to
 * two view-model streams. The list of available dates fills the adapter, and the current selection
 * is pushed back into the adapter to highlight it. A Left value on either stream goes to
 * onErrorSubmitted.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStopServiceSelectDateBinding
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class StopServiceSelectDateListFragment : BaseMvvmFragment() {
    override val viewModel: StopServiceViewModel by instance()
    override val layoutResourceId: Int
        get() = R.layout.fragment_stop_service_select_date
    override val binding by viewBinding(FragmentStopServiceSelectDateBinding::bind)

    /**
     * These lateinit views are read in onViewCreated, so setViewBindings must have assigned them
     * first, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCancel: View
    private lateinit var progressOne: View
    private lateinit var progressOneText: TextView
    private lateinit var progressTwo: View
    private lateinit var progressTwoText: TextView
    private lateinit var progressThree: View
    private lateinit var progressThreeText: TextView
    private lateinit var primaryCta: Button
    private lateinit var datesRecycler: RecyclerView
    private lateinit var moreOptions: TextView

    /**
     * The adapter is built with the fragment, not the view. Its click listener reads viewModel
     * only when a row is tapped and forwards just that row's time slot.
     */
    private val adapter = DatesTimeStopServiceAdapter(listener = {
        viewModel.onDateTimeSelected(it.timeSlot)
    })

    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        progressOne = binding.progressBar.progressOne
        progressOneText = binding.progressBar.progressOneText
        progressTwo = binding.progressBar.progressTwo
        progressTwoText = binding.progressBar.progressTwoText
        progressThree = binding.progressBar.progressThree
        progressThreeText = binding.progressBar.progressThreeText
        primaryCta = binding.primaryCta
        datesRecycler = binding.datesRecycler
        moreOptions = binding.txtMoreOptions

        primaryCta.setOnClickListener { onPrimaryCtaClick() }

        toolbarCancel.setOnClickListener {
            // Cancel is reported to the view model with this step's tag.
            viewModel.onCancelStopServiceClick("schedule")
        }

        toolbar?.adaptTopViewToEdgeToEdge()

        primaryCta.adaptBottomViewToEdgeToEdge()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Step one is activated with its label disabled, and step two is activated with its label
        // enabled. Step three stays inactive, which gives the done, current and pending states.
        progressTwoText.text = getString(R.string.scheduled_payments_tag)
        progressOne.isActivated = true
        progressOneText.isEnabled = false
        progressTwo.isActivated = true
        progressTwoText.isEnabled = true
        progressThree.isActivated = false
        progressThreeText.isEnabled = false

        datesRecycler.adapter = adapter

        // Live data is cached in the view model under its key, so it survives view recreation
        subscribe(viewModel.getOrPut("Dates available") {
            // defer postpones reading datesResult until the live data subscribes. The cast that
            // follows is unchecked.
            PublisherLiveData(Flowable.defer { viewModel.datesResult })
        } as PublisherLiveData<Either<UIError, List<DatesTimeAvailable>>>) {
            when (it) {
                is Either.Right -> {
                    // Right holds the full list of dates, which replaces the adapter's current
                    // contents.
                    adapter.submitList(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        subscribe(viewModel.getOrPut("Selected Date") {
            PublisherLiveData(Flowable.defer { viewModel.dateSelection })
        } as PublisherLiveData<Either<UIError, TimeSlots>>) {
            when (it) {
                is Either.Right -> {
                    // The chosen TimeSlots is passed to the adapter to mark the matching row.
                    adapter.selectDate(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }


    private fun onPrimaryCtaClick() {
        // The next-step request runs inside the base class's throttle wrapper.
        throttle {
            viewModel.onSelectDateListNextButtonClick()
        }
    }

}
