/*
 * Shows the start-service appointment screen, marking the second step of the progress bar and
 * listing available dates in a RecyclerView. onViewCreated relies on the lateinit views that
 * setViewBindings assigns. The available times and the current selection are two view model
 * streams, each wrapped in PublisherLiveData and cached through getOrPut. A Right result updates
 * the adapter and a Left goes to onErrorSubmitted, so list contents and the highlighted slot both
 * follow the view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStartServiceSelectStartAppointmentListBinding
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.AppointmentTimeStopServiceAdapter
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class StartServiceSelectStartAppointmentListFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.fragment_start_service_select_start_appointment_list

    override val binding by viewBinding(FragmentStartServiceSelectStartAppointmentListBinding::bind)
    override val viewModel by instance<StartServiceViewModel>()

    private lateinit var toolbarCancel: View
    private lateinit var primaryCta: Button
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var fragmentSubtitle: TextView
    private lateinit var datesRecycler: RecyclerView

    override fun setViewBindings() {
        super.setViewBindings()

        toolbarCancel = binding.toolbarCancel

        progress = binding.progressBar.progressBarParent
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText

        fragmentSubtitle = binding.fragmentSubtitle
        datesRecycler = binding.datesRecycler
        primaryCta = binding.primaryCta

        primaryCta.setOnClickListener { throttle { viewModel.onStartSelectAppointmentTimeNextButtonClick() } }
        toolbarCancel.setOnClickListener { viewModel.onCancelStartServiceClick("schedule") }

        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    /**
     * Built once with the fragment, so it outlives each view. The callback reads viewModel only
     * when a row is tapped and passes on just that item's timeSlot.
     */
    private val adapter: AppointmentTimeStopServiceAdapter = AppointmentTimeStopServiceAdapter {
        viewModel.onStartDateTimeSelected(it.timeSlot)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateProgressBar()

        datesRecycler.adapter = adapter

        val model = viewModel

        // Live data is cached in the view model under its key, so it survives view recreation
        @Suppress("UNCHECKED_CAST")
        val timesAvailable = model.getOrPut("Start appointment times available") {
            // defer delays reading startAppointmentTimesAvailable until something subscribes, so
            // caching the wrapper does not read the property.
            PublisherLiveData(Flowable.defer { model.startAppointmentTimesAvailable })
        } as PublisherLiveData<Either<UIError, List<DatesTimeAvailable>>>
        // toMutableList hands the adapter a new list on every emission rather than the view
        // model's own instance.
        timesAvailable.subscribe { result ->
            when (result) {
                is Either.Right -> adapter.submitList(result.b.toMutableList())
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        // The cast checks only PublisherLiveData, not its type arguments. If this key ever held
        // another payload, the error would appear only when a result is read.
        @Suppress("UNCHECKED_CAST")
        val selectedTime = model.getOrPut("Selected start appointment time") {
            PublisherLiveData(Flowable.defer { model.startDateSelection })
        } as PublisherLiveData<Either<UIError, TimeSlots>>
        selectedTime.subscribe { result ->
            when (result) {
                is Either.Right -> adapter.selectDate(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }

    private fun updateProgressBar() {
        // Set selected bars, show the selected step's text, hide the unused text view
        progressBar1.isActivated = true
        progressText1.isVisible = false
        progressBar2.isActivated = true
        progressText2.isVisible = true
        // The weights are in a 1:3 ratio: of the space the two bars share, bar one gets 0.125 /
        // 0.5 = 25% and bar two 75%.
        val set = ConstraintSet().apply {
            // Cloning copies the layout's current constraints first, so applying the set changes
            // only the two weights instead of replacing every constraint.
            clone(progress)
            setHorizontalWeight(progressBar1.id, 0.125f)
            setHorizontalWeight(progressBar2.id, 0.375f)
        }
        set.applyTo(progress)
    }

}
