/*
 * Shows one outage-report step that asks whether the user checked fuses or breakers, with wording
 * and the next action chosen by a ConfirmationReportType passed in the arguments. setViewBindings
 * caches views and sends radio clicks to ReportOutageViewModel. onViewCreated sets the texts and
 * the primary button handler, marks step two of three, and subscribes to view-model streams. Those
 * streams then set the radio checked states, enable the primary button and set its label. A
 * selection therefore goes from a click into the view model and back to the radios through the
 * subscription.
 */
package com.solretia.weenergies.screens.outages

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentOutageReportCheckFusesBreakersBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class OutageReportCheckFusesBreakersFragment : BaseMvvmFragment() {
  override val layoutResourceId: Int
    get() = R.layout.fragment_outage_report_check_fuses_breakers

  /**
   * Binds against requireView(), so the binding is only usable once the fragment's view exists.
   */
  override val binding: FragmentOutageReportCheckFusesBreakersBinding by FragmentViewBindingProperty { _: Fragment ->
    FragmentOutageReportCheckFusesBreakersBinding.bind(requireView())
  }

  override val viewModel: ReportOutageViewModel by instance()

  private lateinit var progressOne: View
  private lateinit var progressOneText: TextView
  private lateinit var progressTwo: View
  private lateinit var progressTwoText: TextView
  private lateinit var progressThree: View
  private lateinit var progressThreeText: TextView
  private lateinit var fragmentDescription: TextView
  private lateinit var yesRadioButton: RadioButton
  private lateinit var noRadioButton: RadioButton
  private lateinit var primaryCta: Button
  private lateinit var toolbarCancel: Button

  /**
   * onViewCreated reads these lateinit fields, and reading one before this method assigns it
   * throws.
   */
  override fun setViewBindings() {
    super.setViewBindings()
    progressOne = binding.progressBar.progressOne
    progressOneText = binding.progressBar.progressOneText
    progressTwo = binding.progressBar.progressTwo
    progressTwoText = binding.progressBar.progressTwoText
    progressThree = binding.progressBar.progressThree
    progressThreeText = binding.progressBar.progressThreeText
    fragmentDescription = binding.fragmentMainDescription
    yesRadioButton = binding.yesRadioButton
    noRadioButton = binding.noRadioButton
    primaryCta = binding.primaryCta
    toolbarCancel = binding.toolbarCancel
    toolbarCancel.setOnClickListener { onCancelClick() }
    yesRadioButton.setOnClickListener { onYesSelected() }
    noRadioButton.setOnClickListener { onNoSelected() }

    // Adapt Header and Bottom Views for Edge to Edge
    toolbar?.adaptTopViewToEdgeToEdge()
    primaryCta.adaptBottomViewToEdgeToEdge()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // From API 33 the typed overload is used; below it, the safe cast gives null for a missing or
    // mismatched value.
    val confirmationType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requireArguments().getSerializable(TYPE_SCREEN, ConfirmationReportType::class.java)
    } else {
      @Suppress("DEPRECATION")
      requireArguments().getSerializable(TYPE_SCREEN) as? ConfirmationReportType
    }

    // A null or other type falls to else, which leaves the layout's texts and attaches no click
    // listener to the primary button.
    when (confirmationType) {
      ConfirmationReportType.PARTIAL -> {
        fragmentDescription.text = getString(R.string.outage_report_partial_outage_description)
        primaryCta.setOnClickListener { viewModel.onSomeLightsAreOutNext() }
        yesRadioButton.text =
            getString(R.string.outage_report_some_lights_checking_your_fuses_yes_option)
        noRadioButton.text =
            getString(R.string.outage_report_some_lights_checking_your_fuses_no_option)
      }
      ConfirmationReportType.BRIGHT_DIM -> {
        fragmentDescription.text =
            getString(R.string.outage_report_bright_lights_description)
        primaryCta.setOnClickListener { viewModel.onCheckingFusesBreakerNext() }
        yesRadioButton.text =
            getString(R.string.outage_report_bright_lights_checking_your_fuses_yes_option)
        noRadioButton.text =
            getString(R.string.outage_report_bright_lights_checking_your_fuses_no_option)
      }
      else -> {
        // noop
      }
    }

    // Steps one and two show as reached, but only step two's label is enabled, marking it as the
    // current step.
    progressOne.isActivated = true
    progressOneText.isEnabled = false
    progressTwo.isActivated = true
    progressTwoText.isEnabled = true
    progressThree.isActivated = false
    progressThreeText.isEnabled = false

    // The button stays disabled until the selection stream emits a value other than NONE.
    primaryCta.isEnabled = false
    @Suppress("UNCHECKED_CAST")
    (viewModel.getOrPut("Check Fuses Breakers selected") {
      PublisherLiveData(Flowable.defer { viewModel.checkBreakerFusesSelected })
    } as PublisherLiveData<Either<UIError, CheckBreakersFusesInputType>>).subscribe { result ->
      when (result) {
        is Either.Left -> {
          onErrorSubmitted(result.a)
        }
        is Either.Right -> {
          result.b.let { selected ->
            yesRadioButton.isChecked = selected == CheckBreakersFusesInputType.YES
            noRadioButton.isChecked = selected == CheckBreakersFusesInputType.NO
            if (selected != CheckBreakersFusesInputType.NONE) primaryCta.isEnabled = true
          }
        }
      }
    }

    @Suppress("UNCHECKED_CAST")
    (viewModel.getOrPut("Fuses or breakers primary button text") {
      PublisherLiveData(Flowable.defer { viewModel.partialLightsOutButtonText })
    } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { result ->
      when (result) {
        is Either.Left -> {
          onErrorSubmitted(result.a)
        }
        is Either.Right -> {
          // The label comes from the view model as a StringResource and is resolved through the
          // utils getString extension.
          result.b.let { primaryCta.text = getString(it) }
        }
      }
    }
  }

  private fun onCancelClick() {
    throttle {
      viewModel.cancel()
    }
  }

  /**
   * The radio is not set here; the view model's emission checks it through the subscription in
   * onViewCreated.
   */
  private fun onYesSelected() {
    viewModel.onCheckFusesBreakersSelected(CheckBreakersFusesInputType.YES)
  }

  private fun onNoSelected() {
    viewModel.onCheckFusesBreakersSelected(CheckBreakersFusesInputType.NO)
  }

  companion object {
    const val TYPE_SCREEN = "typeConfirmation"

    /**
     * Lets callers write OutageReportCheckFusesBreakersFragment(type). It stores the type under
     * TYPE_SCREEN, where onViewCreated reads it through requireArguments(), which throws if the
     * arguments are missing.
     */
    operator fun invoke(typeScreen: ConfirmationReportType) = OutageReportCheckFusesBreakersFragment().apply {
      val bundle = Bundle().apply {
        putSerializable(TYPE_SCREEN, typeScreen)
      }
      arguments = bundle
    }
  }
}
