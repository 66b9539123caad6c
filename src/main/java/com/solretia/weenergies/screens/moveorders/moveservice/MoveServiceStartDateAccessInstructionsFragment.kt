/*
 * Screen where the user types access instructions for the start of a moved service, or ticks a box
 * to say there are none. setViewBindings caches the views and sends checkbox, text and button
 * events to the shared MoveServiceViewModel. onViewCreated subscribes to three view-model streams
 * that push the checkbox state, the text and the button's enabled flag back into those views, so
 * state runs in a loop through the view model. The progress bar is drawn at its fourth step, and
 * onStop asks the view model to save the instructions.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentMoveServiceStopDateAccessInstructionsBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class MoveServiceStartDateAccessInstructionsFragment :
    BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_move_service_start_date_access_instructions

    override val viewModel by instance<MoveServiceViewModel>()

    override val binding by viewBinding(FragmentMoveServiceStopDateAccessInstructionsBinding::bind)

    /**
     * These views are set only in setViewBindings; reading any of them before it runs throws
     * UninitializedPropertyAccessException.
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
    private lateinit var title: View
    private lateinit var subtitle: View
    private lateinit var noInstructionsCheckBox: CheckBox
    private lateinit var accessInstructionsTextInput: EditText
    private lateinit var nextButton: Button

    override fun setViewBindings() {
        super.setViewBindings()

        binding.apply {
            // The this@ qualifier is needed because the binding has properties with the same
            // names, and inside apply an unqualified name would resolve to the binding's property.
            this@MoveServiceStartDateAccessInstructionsFragment.toolbarCancel = toolbarCancel
            progress = progressBar.progressBarParent
            progressBar1 = progressBar.progressOne
            progressText1 = progressBar.progressOneText
            progressBar2 = progressBar.progressTwo
            progressText2 = progressBar.progressTwoText
            progressBar3 = progressBar.progressThree
            progressText3 = progressBar.progressThreeText
            progressBar4 = progressBar.progressFour
            progressText4 = progressBar.progressFourText
            this@MoveServiceStartDateAccessInstructionsFragment.title = title
            // toolbar is inherited and nullable, which is why later calls on it use ?.
            this@MoveServiceStartDateAccessInstructionsFragment.toolbar = toolbar
            this@MoveServiceStartDateAccessInstructionsFragment.subtitle = subtitle
            noInstructionsCheckBox = checkboxNoInstructions
            accessInstructionsTextInput = textInputAccessInstructions
            nextButton = primaryCta
        }

        toolbarCancel.setOnClickListener {
            viewModel.onCancelMoveServiceClick("schedule")
        }

        noInstructionsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onStartInstructionCheckboxChecked(isChecked)
        }

        accessInstructionsTextInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit fires this, including the setText in onViewCreated, so text pushed
                // from the view model is reported straight back to it. A null Editable would reach
                // the view model as the string "null".
                viewModel.onStartAccessInstructionTextChange(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        nextButton.setOnClickListener {
            throttle {
                viewModel.onStartAccessInstructionPrimaryCtaClick()
            }
        }

        // Tapping the title, subtitle or toolbar dismisses the soft keyboard.
        title.setOnClickListener {
            hideKeyboard()
        }
        subtitle.setOnClickListener {
            hideKeyboard()
        }
        toolbar?.setOnClickListener {
            hideKeyboard()
        }

        this.toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateProgressBar()

        // Flowable.defer delays reading noStartInstructionsChecked until subscription. The cast to
        // Either<UIError, Boolean> is unchecked, so a stream of another type fails only when a
        // value is used.
        subscribe(viewModel.getOrPut("start access instructions checkbox state") {
            PublisherLiveData(Flowable.defer { viewModel.noStartInstructionsChecked })
        } as PublisherLiveData<Either<UIError, Boolean>>) {
            when (it) {
                is Either.Right -> it.b.let { booleanValue ->
                    noInstructionsCheckBox.isChecked = booleanValue
                    // The input is enabled only when the box is unticked. For example, true ticks
                    // the box and disables the input.
                    accessInstructionsTextInput.isEnabled = !booleanValue
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        subscribe(viewModel.getOrPut("start access instructions text") {
            PublisherLiveData(Flowable.defer { viewModel.startAccessInstructionsText })
        } as PublisherLiveData<Either<UIError, String>>) {
            when (it) {
                is Either.Right -> it.b.let { stringValue ->
                    accessInstructionsTextInput.setText(stringValue)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The view model decides when Next is usable. This only applies its value and adds no rule
        // of its own.
        subscribe(viewModel.getOrPut("start access instructions button enabled") {
            PublisherLiveData(Flowable.defer { viewModel.startAccessInstructionsButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>) {
            when (it) {
                is Either.Right -> it.b.let { boolValue ->
                    nextButton.isEnabled = boolValue
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    /**
     * Marks segments one to three as done with their labels hidden, and shows only the fourth
     * segment's label as the current step.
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

        // clone starts from the container's current constraints, so only the horizontal weights
        // below change when applyTo writes them back.
        ConstraintSet().apply {
            clone(progress)
            // 1.toFloat() forces float division, because an integer 1 / 8 would give 0. The
            // weights 1/8, 1/8, 1/8 and 3/8 add up to 1, so the current segment takes 37.5% of the
            // width and each of the others takes 12.5%.
            setHorizontalWeight(progressBar1.id, 1.toFloat() / 8)
            setHorizontalWeight(progressBar2.id, 1.toFloat() / 8)
            setHorizontalWeight(progressBar3.id, 1.toFloat() / 8)
            setHorizontalWeight(progressBar4.id, 3.toFloat() / 8)
            applyTo(progress)
        }
    }

    /**
     * Runs each time the fragment stops, whether the user moves on or the app goes to the
     * background, so the current instructions are saved in the view model.
     */
    override fun onStop() {
        super.onStop()
        viewModel.saveStartInstructions()
    }
}
