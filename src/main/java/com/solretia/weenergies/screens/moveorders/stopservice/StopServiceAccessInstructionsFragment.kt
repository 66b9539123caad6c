/*
 * This screen collects access instructions for stopping service, or a tick saying none are needed.
 * setViewBindings caches the binding's views and forwards clicks, checkbox changes and text edits
 * to StopServiceViewModel. onViewCreated then subscribes to three view-model streams that push the
 * checkbox state, the text and the button's enabled state back into those views. Back press clears
 * the instructions and pops the screen when it is the topmost fragment, and onStop saves them.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentStopServiceAccessInstructionsBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class StopServiceAccessInstructionsFragment : BaseMvvmFragment() {

    /**
     * Resolved from the Kodein container rather than created here.
     */
    override val viewModel: StopServiceViewModel by instance()
    override val layoutResourceId: Int = R.layout.fragment_stop_service_access_instructions
    /**
     * The binding wraps requireView(), so it can only be used once the fragment's view exists.
     */
    override val binding: FragmentStopServiceAccessInstructionsBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentStopServiceAccessInstructionsBinding.bind(requireView())
    }

    private lateinit var toolbarCancel: View
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var title: View
    private lateinit var subtitle: View
    private lateinit var noInstructionsCheckBox: CheckBox
    private lateinit var accessInstructionsTextInput: EditText
    private lateinit var nextButton: Button

    /**
     * The lateinit fields below are read in onViewCreated, so they must be assigned here before
     * that code runs, or it throws UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        toolbarCancel = binding.toolbarCancel
        progressBar1 = binding.progressBar.progressOne
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        title = binding.title
        // toolbar is inherited and nullable, which is why later calls on it use the safe-call
        // operator.
        toolbar = binding.toolbar
        subtitle = binding.subtitle
        noInstructionsCheckBox = binding.checkboxNoInstructions
        accessInstructionsTextInput = binding.textInputAccessInstructions
        nextButton = binding.primaryCta

        toolbarCancel.setOnClickListener { viewModel.onCancelStopServiceClick("schedule") }
        noInstructionsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onInstructionCheckboxChecked(isChecked)
        }
        // Only afterTextChanged is used. It also fires when setText runs in the text subscription,
        // so text coming from the view model is echoed back through onAccessInstructionTextChange.
        accessInstructionsTextInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onAccessInstructionTextChange(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                /*No-op*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /*No-op*/
            }
        })
        nextButton.setOnClickListener { throttle { viewModel.onAccessInstructionPrimaryCtaClick() } }

        // Tapping the title, subtitle or toolbar dismisses the soft keyboard.
        title.setOnClickListener { hideKeyboard() }
        subtitle.setOnClickListener { hideKeyboard() }
        toolbar?.setOnClickListener { hideKeyboard() }
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar1.isActivated = true
        progressBar2.isActivated = true
        progressText2.text = getString(R.string.stop_service_requester_progress_bar_step_2)

        (viewModel.getOrPut(ACCESS_INSTRUCTIONS_CHECKBOX_STATE) {
            PublisherLiveData(Flowable.defer { viewModel.noInstructionsChecked })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe { result ->
            when (result) {
                is Either.Right -> {
                    val checked = result.b
                    // Setting isChecked fires the listener set in setViewBindings, which reports
                    // the value back to the view model. A ticked box disables the text field.
                    noInstructionsCheckBox.isChecked = checked
                    accessInstructionsTextInput.isEnabled = !checked
                }

                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        (viewModel.getOrPut(ACCESS_INSTRUCTIONS_TEXT) {
            PublisherLiveData(Flowable.defer { viewModel.accessInstructionsText })
        } as PublisherLiveData<Either<UIError, String>>).subscribe { result ->
            when (result) {
                is Either.Right -> accessInstructionsTextInput.setText(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        (viewModel.getOrPut(ACCESS_INSTRUCTIONS_BUTTON_ENABLED) {
            PublisherLiveData(Flowable.defer { viewModel.accessInstructionsButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe { result ->
            when (result) {
                is Either.Right -> nextButton.isEnabled = result.b
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        // On back press, clear the entered instructions and pop this screen,
        // but only when this screen is the topmost fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // The topmost fragment is taken as the last entry of the manager's list. An empty list
            // yields a fallback string that can never match the tag below, so nothing is popped.
            val fragments = requireActivity().supportFragmentManager.fragments
            val fragmentTag = if (fragments.size != 0) {
                fragments[fragments.size - 1].tag
            } else {
                null
            }
            val tag = fragmentTag ?: "size 0 for fragment list"
            if (tag == "Stop Service Access Instructions") {
                viewModel.clearInstructions()
                requireActivity().supportFragmentManager.popBackStack()
            }
            // The callback disables itself after its first run whether or not it popped, so later
            // back presses go to other handlers.
            isEnabled = false
        }
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, including when the app is only sent to the background, not just
        // when leaving the screen.
        viewModel.saveInstructions()
    }

    /**
     * These keys name the cached streams in getOrPut. Each must stay distinct, or two
     * subscriptions would share one stream and fail the cast.
     */
    companion object {
        const val ACCESS_INSTRUCTIONS_CHECKBOX_STATE = "access instructions checkbox state"
        const val ACCESS_INSTRUCTIONS_TEXT = "access instructions text"
        const val ACCESS_INSTRUCTIONS_BUTTON_ENABLED = "access instructions button enabled"
    }
}
