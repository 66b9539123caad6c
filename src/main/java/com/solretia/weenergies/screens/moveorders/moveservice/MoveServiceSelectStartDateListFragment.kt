/*
 * Shows the dates available for starting the moved service in a list and lets the user pick one,
 * as the fourth step of the move flow. setViewBindings caches the views and wires the buttons,
 * then onViewCreated fills in the progress bar and subscribes to two streams from the view model.
 * One stream fills the adapter with available dates and the other marks a slot chosen earlier.
 * Tapping an item sends its time slot back to the view model, and the primary button asks it to
 * move on.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.os.Bundle
import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentMoveServiceSelectStartDateListBinding
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeStopServiceAdapter
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class MoveServiceSelectStartDateListFragment : BaseMvvmFragment() {

    override val viewModel: MoveServiceViewModel by instance<MoveServiceViewModel>()

    override val binding: FragmentMoveServiceSelectStartDateListBinding by viewBinding(FragmentMoveServiceSelectStartDateListBinding::bind)
    override val layoutResourceId = R.layout.fragment_move_service_select_start_date_list

    private lateinit var toolbarCancel: View

    private lateinit var primaryCta: Button

    //Progress bar
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressBar3: View
    private lateinit var progressBar4: View
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView
    private lateinit var progressText3: TextView
    private lateinit var progressText4: TextView

    private lateinit var datesRecycler: RecyclerView
    /**
     * The adapter is built with the fragment, before any view exists; the listener reads viewModel
     * only when an item is tapped.
     */
    private val adapter: DatesTimeStopServiceAdapter = DatesTimeStopServiceAdapter(listener = { item -> viewModel.onStartDateTimeSelected(item.timeSlot) })

    private lateinit var moreOptions: TextView

    /**
     * The lateinit fields are filled here and must be set before updateProgressBar runs in
     * onViewCreated, otherwise reading them throws.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        this.toolbarCancel = binding.toolbarCancel
        this.progress = binding.progressBar.progressBarParent
        this.progressBar1 = binding.progressBar.progressOne
        this.progressText1 = binding.progressBar.progressOneText
        this.progressBar2 = binding.progressBar.progressTwo
        this.progressText2 = binding.progressBar.progressTwoText
        this.progressBar3 = binding.progressBar.progressThree
        this.progressText3 = binding.progressBar.progressThreeText
        this.progressBar4 = binding.progressBar.progressFour
        this.progressText4 = binding.progressBar.progressFourText
        this.primaryCta = binding.primaryCta
        this.datesRecycler = binding.datesRecycler
        this.moreOptions = binding.txtMoreOptions

        primaryCta.setOnClickListener { throttle { viewModel.onStartSelectDateListNextButtonClick() } }
        toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick("schedule") }

        // The toolbar is adjusted for the top inset and the button for the bottom one, so neither
        // sits under the system bars in edge-to-edge layout.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.updateProgressBar()
        with(datesRecycler) {
            adapter = this@MoveServiceSelectStartDateListFragment.adapter
        }

        // These tags key the publishers that getOrPut keeps in the view model; the same tag gives
        // back the stored publisher rather than building a new one.
        val itemsPageTag = "Start Dates available"
        val alreadySelectedTag = "Selected Start Date"
        viewModel.apply {
            this@MoveServiceSelectStartDateListFragment.subscribe(
                viewModel.getOrPut(itemsPageTag) { PublisherLiveData(Flowable.defer(this::getStartDateAndTimesItems)) }
                    as PublisherLiveData<Either<UIError, List<DatesTimeAvailable>>>,
            ) { result ->
                result.fold(ifLeft = ::onErrorSubmitted, ifRight = adapter::submitList)
            }

            // The second stream sends the previously chosen slot to adapter.selectDate; defer
            // reads startDateSelection at subscription time, so it uses the value current then.
            this@MoveServiceSelectStartDateListFragment.subscribe(
                viewModel.getOrPut(alreadySelectedTag) { PublisherLiveData(Flowable.defer { startDateSelection }) }
                    as PublisherLiveData<Either<UIError, TimeSlots>>,
            ) { result ->
                result.fold(ifLeft = ::onErrorSubmitted, ifRight = adapter::selectDate)
            }
        }
    }

    /**
     * All four segments are activated but only the fourth label is shown, marking the fourth step
     * as the current one.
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

        val firstId = progressBar1.id
        val secondId = progressBar2.id
        val thirdId = progressBar3.id
        val fourthId = progressBar4.id

        //Sets the widths of the progress bar segments
        ConstraintSet().run {
            // Cloning copies the layout's existing constraints, so only the weights below change
            // when applyTo writes them back.
            clone(progress) //view is where the constraintlayout is

            // Weights are relative: they sum to 0.75, so the fourth segment gets 0.375 / 0.75,
            // half of the width, and each of the first three gets a sixth.
            setHorizontalWeight(firstId, 0.125f)
            setHorizontalWeight(secondId, 0.125f)
            setHorizontalWeight(thirdId, 0.125f)
            setHorizontalWeight(fourthId, 0.375f)

            applyTo(progress) //view is where the constraintlayout is
        }
    }
}
