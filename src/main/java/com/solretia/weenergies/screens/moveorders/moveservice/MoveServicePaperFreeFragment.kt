/*
 * Shows the paper-free billing step of the move service flow and passes checkbox, cancel, next and
 * terms actions to the shared MoveServiceViewModel. setViewBindings stores the view references and
 * wires the listeners. onViewCreated marks the step's progress bar and subscribes to three
 * view-model streams. Each stream emits an Either: a Left goes to onErrorSubmitted, and a Right
 * toggles an option group's visibility or sets the third progress label. The lateinit view fields
 * are read by onViewCreated and updateProgressBar, so setViewBindings must have assigned them by
 * then.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentMoveServicePaperFreeBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.setClickableSpan

import io.reactivex.Flowable

import org.kodein.di.generic.instance

/*
 * Paper-free billing step of the move service flow.
 * Corresponding ViewModel: [MoveServiceViewModel]
 */
class MoveServicePaperFreeFragment : BaseMvvmFragment() {

    /**
     * Resolved from the Kodein container rather than created here.
     */
    override val viewModel: MoveServiceViewModel by instance()

    override val layoutResourceId: Int = R.layout.fragment_move_service_paper_free

    /**
     * The binding is built from requireView(), so it can only be read once the fragment's view
     * exists.
     */
    override val binding: FragmentMoveServicePaperFreeBinding by FragmentViewBindingProperty { FragmentMoveServicePaperFreeBinding.bind(requireView()) }

    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var progressBar3: View
    private lateinit var progressText3: TextView
    private lateinit var paperFreeTerms: TextView
    private lateinit var nextButton: View
    private lateinit var toolbarCancel: View
    private lateinit var paperFreeGroup: Group
    private lateinit var salvationArmyGroup: Group
    private lateinit var paperFreeCheckbox: CheckBox
    private lateinit var salvationArmyCheckbox: CheckBox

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
        paperFreeTerms = binding.moveServicePaperFreeTerms
        nextButton = binding.primaryCta
        paperFreeGroup = binding.paperFreeGroup
        salvationArmyGroup = binding.salvationArmyGroup
        paperFreeCheckbox = binding.paperFreeCheckbox
        salvationArmyCheckbox = binding.enrollSalvationArmyCheckbox

        // Every change of checked state, including one made in code, goes straight to the view
        // model, and this fragment keeps no copy of it.
        paperFreeCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onPaperFreeCheckChange(isChecked)
        }
        salvationArmyCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onSalvationArmyCheckChange(isChecked)
        }

        // The literal "billing" is passed as the step label with the cancel request.
        toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick("billing") }
        nextButton.setOnClickListener { throttle { viewModel.onNextPaperFreeButtonClicked() } }
        // toolbar is nullable, so the top inset is applied only when a toolbar exists.
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()

        // The same link string is formatted into the terms text and also named as the span's
        // resource, and a click on it goes to the view model through throttle.
        paperFreeTerms.setClickableSpan(StringResource(R.string.move_service_paper_free_terms_and_conditions, getString(R.string.paperfree_settings_message_link))
            , R.string.paperfree_settings_message_link) {
            throttle { viewModel.onTermsAndConditionsClicked() }
        }

        (viewModel.getOrPut("Paper free visibility") {
            // Flowable.defer postpones reading isAccountPaperFreeEnrolled until the stream is
            // subscribed, not when this lambda runs.
            PublisherLiveData(Flowable.defer { viewModel.isAccountPaperFreeEnrolled })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe { mayBeVisibility ->
            when (mayBeVisibility) {
                is Either.Left -> onErrorSubmitted(mayBeVisibility.a)
                is Either.Right -> {
                    // The paper-free option is shown only to accounts that are not enrolled: true
                    // (enrolled) hides the group and false shows it.
                    paperFreeGroup.isVisible = !mayBeVisibility.b
                }
            }
        }
        (viewModel.getOrPut("Salvation army visibility") {
            PublisherLiveData(Flowable.defer { viewModel.isSalvationArmyVisible() })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe { mayBeVisibility ->
            when (mayBeVisibility) {
                is Either.Left -> onErrorSubmitted(mayBeVisibility.a)
                is Either.Right -> {
                    // Here the value is not inverted: true makes the Salvation Army group visible
                    // and false hides it.
                    salvationArmyGroup.isGone = !mayBeVisibility.b
                }
            }
        }
        (viewModel.getOrPut("Progress bar text") {
            // Only the third label gets text from the view model, because updateProgressBar hides
            // the first two labels.
            PublisherLiveData(Flowable.defer { viewModel.getProgressBarText() })
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { mayBeProgressBarText ->
            when (mayBeProgressBarText) {
                is Either.Left -> onErrorSubmitted(mayBeProgressBarText.a)
                is Either.Right -> progressText3.text = getString(mayBeProgressBarText.b)
            }
        }
    }

    /**
     * Marks all three segments active, shows only the third label, and reweights the segments
     * inside the progress ConstraintLayout.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.isVisible = false
        progressBar2.isActivated = true
        progressText2.isVisible = false
        progressBar3.isActivated = true
        progressText3.isVisible = true
        // The set is cloned from the live layout so that applyTo keeps that layout's other
        // constraints and changes only these weights.
        val constraintSet = ConstraintSet()
        constraintSet.clone(progress)
        // With weights 0.125, 0.125 and 0.375, the third segment gets three times the share of
        // each of the others. Of the space these three split, that is 0.375/0.625 = 60% against
        // 20% each.
        constraintSet.setHorizontalWeight(progressBar1.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar2.id, 0.125f)
        constraintSet.setHorizontalWeight(progressBar3.id, 0.375f)
        constraintSet.applyTo(progress)
    }
}
