/*
 * Drives the access-instructions step of starting service. The user either types free-text
 * instructions or ticks a box saying there are none, and each change is passed to
 * StartServiceViewModel. setViewBindings caches the views and wires their listeners. onViewCreated
 * marks progress and subscribes to three view-model streams: checkbox state, instruction text and
 * whether the next button is enabled. Each stream pushes Right values into the views and sends
 * Left errors to onErrorSubmitted, and onStop asks the view model to save the instructions.
 */
package com.solretia.weenergies.screens.moveorders.startservice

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
import com.solretia.weenergies.databinding.FragmentStartServiceAccessInstructionsBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class StartServiceAccessInstructionsFragment : BaseMvvmFragment() {

  override val layoutResourceId: Int = R.layout.fragment_start_service_access_instructions
  override val binding by viewBinding(FragmentStartServiceAccessInstructionsBinding::bind)
  override val viewModel: StartServiceViewModel by instance()

  /**
   * These lateinit fields are assigned only in setViewBindings, so any read before that call
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var noInstructionsCheckBox: CheckBox
  private lateinit var accessInstructionsTextInput: EditText
  private lateinit var nextButton: Button
  private lateinit var title: View
  private lateinit var toolbarCancel: View
  private lateinit var subtitle: View
  private lateinit var progress: ConstraintLayout
  private lateinit var progressBar1: View
  private lateinit var progressText1: TextView
  private lateinit var progressBar2: View
  private lateinit var progressText2: TextView

  override fun setViewBindings() {
    super.setViewBindings()
    toolbarCancel = binding.toolbarCancel
    progress = binding.progressBar.progressBarParent
    progressBar1 = binding.progressBar.progressOne
    progressText1 = binding.progressBar.progressOneText
    progressBar2 = binding.progressBar.progressTwo
    progressText2 = binding.progressBar.progressTwoText
    title = binding.title
    subtitle = binding.subtitle
    setToolbar(binding.toolbar)

    noInstructionsCheckBox = binding.checkboxNoInstructions
    accessInstructionsTextInput = binding.textInputAccessInstructions
    nextButton = binding.primaryCta
    toolbarCancel.setOnClickListener {
      viewModel.onCancelStartServiceClick("schedule")
    }
    // Setting isChecked from the checkbox-state stream also fires this listener, so the view model
    // receives its own value back.
    noInstructionsCheckBox.setOnCheckedChangeListener { _, isChecked ->
      viewModel.onStartInstructionCheckboxChecked(isChecked)
    }
    // afterTextChanged also runs when the text stream calls setText, so each pushed value is
    // echoed to onStartAccessInstructionTextChange.
    accessInstructionsTextInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        viewModel.onStartAccessInstructionTextChange(s.toString())
      }
    })
    nextButton.setOnClickListener {
      throttle {
        viewModel.onMovingToContactInfoNextClick()
      }
    }
    // Taps on the title, subtitle or toolbar dismiss the soft keyboard.
    title.setOnClickListener {
      hideKeyboard()
    }
    subtitle.setOnClickListener {
      hideKeyboard()
    }
    toolbar?.setOnClickListener {
      hideKeyboard()
    }
    toolbar?.adaptTopViewToEdgeToEdge()
    nextButton.adaptBottomViewToEdgeToEdge()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    updateProgressBar()
    // Flowable.defer reads the view-model property only when the stream is subscribed, not when
    // the PublisherLiveData is built. The cast is unchecked, so a value stored under this key with
    // another element type would fail only when an item is used.
    @Suppress("UNCHECKED_CAST")
    val checkboxState = viewModel.getOrPut("start access instructions checkbox state") {
      PublisherLiveData(Flowable.defer { viewModel.noStartInstructionsChecked })
    } as PublisherLiveData<Either<UIError, Boolean>>
    // For example, Right(true) checks the box and disables the text input, while Right(false)
    // unchecks it and re-enables the input.
    checkboxState.subscribe {
      it.fold(
          ifLeft = { onErrorSubmitted(it) },
          ifRight = {
            noInstructionsCheckBox.isChecked = it
            // a checked box disables the instructions input
            this.accessInstructionsTextInput.isEnabled = !it
          }
      )
    }
    @Suppress("UNCHECKED_CAST")
    val instructionsText = viewModel.getOrPut("start access instructions text") {
      PublisherLiveData(Flowable.defer { viewModel.startAccessInstructionsText })
    } as PublisherLiveData<Either<UIError, String>>
    // Each Right value replaces the whole field text, which also resets the cursor position.
    instructionsText.subscribe {
      it.fold(
          ifLeft = { onErrorSubmitted(it) },
          ifRight = {
            this.accessInstructionsTextInput.setText(it)
          }
      )
    }
    @Suppress("UNCHECKED_CAST")
    val buttonEnabled = viewModel.getOrPut("start access instructions button enabled") {
      PublisherLiveData(Flowable.defer { viewModel.startAccessInstructionsButtonEnabled })
    } as PublisherLiveData<Either<UIError, Boolean>>
    // The view model alone decides whether the next button is enabled; the fragment only mirrors
    // the value.
    buttonEnabled.subscribe {
      it.fold(
          ifLeft = { onErrorSubmitted(it) },
          ifRight = {
            this.nextButton.isEnabled = it
          }
      )
    }
  }

  /**
   * Both segments are activated, and only the second segment's label stays visible. The weights
   * 0.125 and 0.375 are in a 1:3 ratio, so the second segment gets three times the first segment's
   * share of the free width in its chain.
   */
  private fun updateProgressBar() {
    progressBar1.isActivated = true
    progressText1.visibility = View.GONE
    progressBar2.isActivated = true
    progressText2.visibility = View.VISIBLE
    val set = ConstraintSet()
    set.clone(progress)
    set.setHorizontalWeight(progressBar1.id, 0.125f)
    set.setHorizontalWeight(progressBar2.id, 0.375f)
    set.applyTo(progress)
  }

  /**
   * The save runs on every stop, including when the app is sent to the background, not only when
   * the user moves to the next step.
   */
  override fun onStop() {
    super.onStop()
    viewModel.saveStartInstructions()
  }
}
