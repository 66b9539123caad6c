/*
 * Shows the start-service date picker: a list of available dates and time slots, a two-step
 * progress bar, a next button and a cancel action. Both the date list and the current selection
 * come from StartServiceViewModel as Flowables wrapped in PublisherLiveData, fetched by string key
 * through getOrPut. Tapping a slot sends it to the view model, and the selection stream then
 * highlights it through the adapter. The lateinit view fields are assigned in setViewBindings and
 * read in onViewCreated, so they must be set first.
 */
package com.solretia.weenergies.screens.moveorders.startservice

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
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStartServiceSelectStartDateListBinding
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeStopServiceAdapter
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class StartServiceSelectStartDateListFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_start_service_select_start_date_list
    override val binding by viewBinding(FragmentStartServiceSelectStartDateListBinding::bind)
    override val viewModel by instance<StartServiceViewModel>()

    private lateinit var toolbarCancel: View

    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView


    private lateinit var primaryCta: Button
    private lateinit var datesRecycler: RecyclerView
    /**
     * The adapter belongs to the fragment rather than the view, and its click callback passes only
     * the item's timeSlot to the view model.
     */
    private val adapter = DatesTimeStopServiceAdapter {
        viewModel.onStartDateTimeSelected(it.timeSlot)
    }
    private lateinit var moreOptions: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        progress = binding.progressBar.progressBarParent
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        primaryCta = binding.primaryCta
        datesRecycler = binding.datesRecycler
        moreOptions = binding.txtMoreOptions

        primaryCta.setOnClickListener {  throttle {viewModel.onStartSelectDateListNextButtonClick() } }

        toolbarCancel.setOnClickListener { viewModel.onCancelStartServiceClick("schedule") }

        toolbar?.apply {
            adaptTopViewToEdgeToEdge()
        }

        adaptBottomViewToEdgeToEdge(primaryCta)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateProgressBar()
        datesRecycler.adapter = adapter
        // Flowable.defer waits until subscription to read startDateAndTimesItems. The cast is
        // unchecked, so this key must always hold a wrapper of this element type.
        val datesPublisherLiveData = viewModel.getOrPut("Start Dates available") {
            PublisherLiveData(Flowable.defer { viewModel.startDateAndTimesItems })
        } as PublisherLiveData<Either<UIError, List<DatesTimeAvailable>>>
        // Errors go to onErrorSubmitted, and a successful list is copied into a mutable list
        // before it is submitted to the adapter.
        datesPublisherLiveData.subscribe { result ->
            when (result) {
                is Either.Left -> onErrorSubmitted(result.a)
                is Either.Right -> adapter.submitList(result.b.toMutableList())
            }
        }

        val selectedDateLiveData = viewModel.getOrPut("Selected Start Date") {
            PublisherLiveData(Flowable.defer { viewModel.startDateSelection })
        } as PublisherLiveData<Either<UIError, TimeSlots>>
        // The selected slot is pushed back into the adapter, so the highlight follows the view
        // model's state rather than the tap alone.
        selectedDateLiveData.subscribe { result ->
            when(result) {
                is Either.Right -> adapter.selectDate(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

    }

    /**
     * Marks both steps active, hides the first step's label and shows the second step's label.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.VISIBLE
        // The current constraints are cloned so that only the weights change. With weights 1/8 and
        // 3/8, the second bar gets three times the first bar's share; if these are the only
        // weighted views, a 400 px chain splits into 100 and 300.
        val set = ConstraintSet()
        set.clone(progress)
        set.setHorizontalWeight(progressBar1.id, 1f / 8)
        set.setHorizontalWeight(progressBar2.id, 3f / 8)
        set.applyTo(progress)
    }
}
