/*
 * Shows a start-service screen with a checkbox for enrolling in the Salvation Army option.
 * setViewBindings copies views out of the binding and routes cancel, checkbox and next-button
 * events to StartServiceViewModel. onViewCreated then styles the progress indicator and subscribes
 * to the view model's checkbox state to restore it. Both updateProgressBar and the subscription
 * read lateinit fields, so setViewBindings must have run first or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStartServiceSalvationArmyBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class StartServiceSalvationArmyFragment : BaseMvvmFragment() {

    override val viewModel by instance<StartServiceViewModel>()
    override val layoutResourceId: Int = R.layout.fragment_start_service_salvation_army
    override val binding by viewBinding(FragmentStartServiceSalvationArmyBinding::bind)

    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: View
    private lateinit var progressBar2: View
    private lateinit var progressText2: View
    private lateinit var progressBar3: View
    private lateinit var progressText3: View
    private lateinit var progressBar4: View
    private lateinit var progressText4: View
    private lateinit var enrollSalvationArmy: CheckBox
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
        enrollSalvationArmy = binding.enrollSalvationArmyCheckbox
        primaryCta = binding.primaryCta

        toolbarCancel.setOnClickListener {
            viewModel.onCancelStartServiceClick("billing")
        }
        // Android also fires this listener when code changes isChecked, so restoring the state in
        // onViewCreated reports the value back to the view model.
        enrollSalvationArmy.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onSalvationArmyCheckChange(isChecked)
        }
        primaryCta.setOnClickListener {
            throttle {
                viewModel.onSalvationArmyNextClick()
            }
        }
        getToolbar()?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    /**
     * Suppresses the warning for the cast of the getOrPut result to
     * PublisherLiveData<Either<UIError, Boolean>>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()
        (viewModel.getOrPut("Enroll salvation army checkbox state") {
            // Flowable.defer postpones calling isSalvationArmyChecked until the LiveData
            // subscribes.
            PublisherLiveData(Flowable.defer { viewModel.isSalvationArmyChecked() })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            // Left carries a UIError, which goes to onErrorSubmitted; Right carries the Boolean
            // that sets the checkbox.
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> enrollSalvationArmy.isChecked = it.b
            }
        }
    }

    private fun updateProgressBar() {
        // All four segments are activated, but only the fourth keeps its label visible.
        progressBar1.isActivated = true
        progressText1.visibility = GONE
        progressBar2.isActivated = true
        progressText2.visibility = GONE
        progressBar3.isActivated = true
        progressText3.visibility = GONE
        progressBar4.isActivated = true
        progressText4.visibility = VISIBLE

        val constraintSet = ConstraintSet()
        // Cloning copies the parent's existing constraints, so applyTo changes only the weights
        // set below.
        constraintSet.clone(progress)
        // Weights are relative: 0.125 × 3 + 0.375 = 0.75, so the fourth segment takes 0.375 /
        // 0.75, half the weighted width, and each earlier segment takes one sixth.
        constraintSet.setHorizontalWeight(progressBar1.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar2.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar3.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar4.id, 0.375f)
        constraintSet.applyTo(progress)
    }

}
