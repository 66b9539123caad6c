/*
 * Runs the access-instructions step of a stop-service flow, keeping a checkbox, a text field and a
 * next button in sync with a shared MoveServiceViewModel. User input goes to the view model
 * through listeners set in setViewBindings. View-model streams come back through cached
 * PublisherLiveData objects, and onViewCreated subscribes to them to update those same views.
 * Errors from any stream go to onErrorSubmitted. The instructions are saved when the fragment
 * stops and cleared when the back press leaves this step.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentMoveServiceStopDateAccessInstructionsBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class MoveServiceStopDateAccessInstructionsFragment : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_move_service_stop_date_access_instructions

    override val viewModel: MoveServiceViewModel by instance()

    /**
     * Binding uses requireView(), so it is valid only while the fragment has a view, from
     * onViewCreated on.
     */
    override val binding: FragmentMoveServiceStopDateAccessInstructionsBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentMoveServiceStopDateAccessInstructionsBinding.bind(requireView())
    }

    private lateinit var title: View
    private lateinit var subtitle: View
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
    private lateinit var noInstructionsCheckBox: CheckBox
    private lateinit var accessInstructionsTextInput: EditText
    private lateinit var nextButton: Button

    /**
     * Assigns the lateinit fields that updateProgressBar and the subscriptions in onViewCreated
     * read, so those fields must be set here before that code touches them.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        toolbarCancel = binding.toolbarCancel

        progress = binding.progressBar.progressBarParent // Parent

        progressBar1 = binding.progressBar.progressOne // Progress Bar 1
        progressText1 = binding.progressBar.progressOneText // Progress Text 1

        progressBar2 = binding.progressBar.progressTwo // Progress Bar 2
        progressText2 = binding.progressBar.progressTwoText // Progress Text 2

        progressBar3 = binding.progressBar.progressThree // Progress Bar 3
        progressText3 = binding.progressBar.progressThreeText // Progress Text 3

        progressBar4 = binding.progressBar.progressFour // Progress Bar 4
        progressText4 = binding.progressBar.progressFourText // Progress Text 4

        title = binding.title

        toolbar = binding.toolbar
        subtitle = binding.subtitle

        noInstructionsCheckBox = binding.checkboxNoInstructions
        accessInstructionsTextInput = binding.textInputAccessInstructions

        nextButton = binding.primaryCta

        toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick(TRAN_KEY) }

        noInstructionsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onInstructionCheckboxChecked(isChecked)
        }

        // Only afterTextChanged forwards text, sending the whole current content on each edit; the
        // other two callbacks are left empty.
        accessInstructionsTextInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onAccessInstructionTextChange(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        nextButton.setOnClickListener {
            throttle {
                viewModel.onAccessInstructionPrimaryCtaClick()
            }
        }

        title.setOnClickListener { hideKeyboard() }
        subtitle.setOnClickListener { hideKeyboard() }
        // The toolbar field is nullable, so the safe calls skip its click handler and edge-to-edge
        // padding when it is null.
        toolbar?.setOnClickListener { hideKeyboard() }

        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the subscriptions, so the step-four progress layout is in place before any
        // stream value arrives.
        updateProgressBar()

        // Live data is cached in the view model under the given key
        val checkboxState = viewModel.getOrPut("access instructions checkbox state") {
            // Flowable.defer reads viewModel.noInstructionsChecked only when the live data is
            // subscribed, not when the cache entry is created.
            PublisherLiveData(Flowable.defer { viewModel.noInstructionsChecked })
        } as PublisherLiveData<Either<UIError, Boolean>>
        checkboxState.subscribe {
            when (it) {
                is Either.Right -> {
                    noInstructionsCheckBox.isChecked = it.b
                    // A checked box disables the text field, so true gives a checked box and a
                    // locked text input.
                    accessInstructionsTextInput.isEnabled = !it.b
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        val instructionsText = viewModel.getOrPut("access instructions text") {
            // Each entry is cached under its own string key, and the cast type must match what the
            // stored PublisherLiveData emits; the Suppress on onViewCreated covers these unchecked
            // casts.
            PublisherLiveData(Flowable.defer { viewModel.accessInstructionsText })
        } as PublisherLiveData<Either<UIError, String>>
        instructionsText.subscribe {
            when (it) {
                is Either.Right -> accessInstructionsTextInput.setText(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        val buttonEnabled = viewModel.getOrPut("access instructions button enabled") {
            PublisherLiveData(Flowable.defer { viewModel.accessInstructionsButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>
        buttonEnabled.subscribe {
            when (it) {
                is Either.Right -> nextButton.isEnabled = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // Systems back button handler
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, true) {
            // Takes the tag of the top fragment and falls back to "size 0 for fragment list" if
            // the list is empty or the tag is null. The elvis binds tighter than ==, so that
            // result is what gets compared with "Stop Service Access Instructions". With an empty
            // list the fallback does not match, so nothing is cleared or popped.
            if (requireActivity().supportFragmentManager.fragments.let {
                    if (it.size != 0) it[it.size - 1].tag else null
                } ?: "size 0 for fragment list" == "Stop Service Access Instructions") {
                // Clears the instructions before popping. The onStop that follows then saves
                // whatever the view model holds after clearing.
                viewModel.clearInstructions()
                requireActivity().supportFragmentManager.popBackStack()
            }
            // Turned off after the first press whether or not it matched, so later back presses go
            // to other handlers.
            isEnabled = false
        }

    }

    /**
     * Marks all four steps as activated and shows only the fourth step's label.
     */
    private fun updateProgressBar() {
        /** Setting Progress Bar 1 **/
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE // Not selected

        /** Setting Progress Bar 2 **/
        progressBar2.isActivated = true
        progressText2.visibility = View.GONE // Not selected

        /** Setting Progress Bar 3 **/
        progressBar3.isActivated = true
        progressText3.visibility = View.GONE // Not selected

        /** Setting Progress Bar 4 **/
        progressBar4.isActivated = true
        progressText4.visibility = View.VISIBLE // Selected

        // Copies the current constraints of the progress parent, changes only the horizontal
        // weights, and writes them back with applyTo.
        val progressSet = ConstraintSet()
        progressSet.clone(progress)
        progressSet.setHorizontalWeight(progressBar1.id, (1.toFloat() / 8.toFloat()))
        progressSet.setHorizontalWeight(progressBar2.id, (1.toFloat() / 8.toFloat()))
        progressSet.setHorizontalWeight(progressBar3.id, (1.toFloat() / 8.toFloat()))
        // Weights of 1/8, 1/8, 1/8 and 3/8 are relative: the fourth bar gets three times the share
        // of each other bar. Among these four bars alone, that is 3 of 6 parts, half of their
        // total width.
        progressSet.setHorizontalWeight(progressBar4.id, (3.toFloat() / 8.toFloat()))
        progressSet.applyTo(progress)
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including app backgrounding, not only when leaving this step.
        viewModel.saveInstructions()
    }

    companion object {
        private const val TRAN_KEY = "schedule"
    }
}
