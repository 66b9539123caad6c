/*
 * Shows a list of dates and time slots for the stop step of the move-service flow, using a
 * MoveServiceViewModel obtained from Kodein. setViewBindings caches views from the binding and
 * wires the toolbar and next-button clicks. onViewCreated then sets the progress indicator,
 * attaches the adapter and subscribes to two view-model streams. Available dates fill the list,
 * the selected slot highlights a row, and the error side of either stream goes to
 * onErrorSubmitted. Tapping a row only sends its timeSlot to the view model, so the highlight
 * changes only when dateSelection emits.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentMoveServiceSelectStopDateListBinding
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeStopServiceAdapter
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge

import org.kodein.di.generic.instance

class MoveServiceSelectStopDateListFragment :
    BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_move_service_select_stop_date_list
    override val viewModel by instance<MoveServiceViewModel>()
    override val binding: FragmentMoveServiceSelectStopDateListBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentMoveServiceSelectStopDateListBinding.bind(requireView())
    }
    /**
     * Built when the fragment is constructed, but the lambda reads viewModel only when a row is
     * tapped. It forwards just the tapped item's timeSlot, not the whole item.
     */
    private val adapter =
        DatesTimeStopServiceAdapter { dateTime -> viewModel.onDateTimeSelected(dateTime.timeSlot) }

    private lateinit var toolbarCancel: View
    private lateinit var primaryCta: Button
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var progressBar3: View
    private lateinit var progressText3: TextView
    private lateinit var progressBar4: View
    private lateinit var progressText4: TextView

    private lateinit var datesRecycler: RecyclerView
    private lateinit var moreOptions: TextView

    /**
     * Every lateinit view below must be assigned here before updateProgressBar or the adapter
     * setup touches it, or Kotlin throws UninitializedPropertyAccessException.
     */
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
        primaryCta = binding.primaryCta
        datesRecycler = binding.datesRecycler
        moreOptions = binding.txtMoreOptions

        // Next-button clicks pass through throttle before reaching the view model.
        primaryCta.setOnClickListener { throttle { viewModel.onSelectDateListNextButtonClick() } }

        toolbarCancel.setOnClickListener {
            viewModel.onCancelMoveServiceClick("schedule")
        }

        // toolbar is nullable here, so the top inset is applied only when it exists.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateProgressBar()

        datesRecycler.adapter = adapter
        with(viewModel) {
            live("Dates available") { datesResult }
                .subscribe {
                    // Each emission is folded, with the left branch as the error and the right
                    // branch as the list submitted to the adapter.
                    it.fold({ error -> onErrorSubmitted(error) }, { dates -> adapter.submitList(dates) })
                }

            live("Selected Date") { dateSelection }
                .subscribe {
                    // The adapter marks the slot that the view model reports as selected.
                    it.fold({ error -> onErrorSubmitted(error) }, { timeSlot -> adapter.selectDate(timeSlot) })
                }
        }

    }


    // Last step of the four-step progress indicator: earlier steps collapsed, last one widened
    private fun updateProgressBar() {

        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.GONE
        progressBar3.isActivated = true
        progressText3.visibility = View.GONE
        progressBar4.isActivated = true
        progressText4.visibility = View.VISIBLE

        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints so applyTo changes only the weights set
        // below.
        constraintSet.clone(progress)
        // In a weighted horizontal chain, the weights add up to 0.75. Each of the first three bars
        // then gets 0.125 / 0.75, or one sixth of the width, and the last bar gets 0.375 / 0.75,
        // or half.
        constraintSet.setHorizontalWeight(progressBar1.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar2.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar3.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar4.id, 0.375f)
        constraintSet.applyTo(progress)
    }

}
