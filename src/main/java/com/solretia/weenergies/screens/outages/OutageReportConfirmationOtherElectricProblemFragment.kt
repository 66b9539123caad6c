/*
 * Shows the confirmation step of an outage report for other electric problems, with a three-step
 * progress bar and a body text that offers an emergency phone number. Callers build it through the
 * companion invoke, which stores a ConfirmationReportType in the arguments; onViewCreated reads it
 * back to pick the text. The lateinit views are assigned in setViewBindings and must be set before
 * onViewCreated reads them, or Kotlin throws UninitializedPropertyAccessException. Both buttons
 * and the phone-number span send their clicks through throttle to the shared
 * ReportOutageViewModel.
 */
package com.solretia.weenergies.screens.outages

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentOutageReportConfirmationOtherElectricProblemBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.setClickableSpan

import org.kodein.di.generic.instance

class OutageReportConfirmationOtherElectricProblemFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.fragment_outage_report_confirmation_other_electric_problem
    override val binding by viewBinding(FragmentOutageReportConfirmationOtherElectricProblemBinding::bind)
    override val viewModel by instance<ReportOutageViewModel>()
    lateinit var fragmentContent: TextView
    lateinit var primaryCta: View
    lateinit var secondaryCta: View
    lateinit var progressOne: View
    lateinit var progressOneText: TextView
    lateinit var progressTwo: View
    lateinit var progressTwoText: TextView
    lateinit var progressThree: View
    lateinit var progressThreeText: TextView

    companion object {
        private const val TYPE_SCREEN = "typeConfirmation"

        /**
         * Lets callers write OutageReportConfirmationOtherElectricProblemFragment(type); the type
         * is put in the bundle under TYPE_SCREEN so it can be read back from the arguments.
         */
        operator fun invoke(typeScreen: ConfirmationReportType): OutageReportConfirmationOtherElectricProblemFragment {
            val infoPage = OutageReportConfirmationOtherElectricProblemFragment()

            val args = Bundle()
            args.putSerializable(TYPE_SCREEN, typeScreen)

            infoPage.arguments = args

            return infoPage
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()
        progressOne = binding.progressBar.progressOne
        progressOneText = binding.progressBar.progressOneText
        progressTwo = binding.progressBar.progressTwo
        progressTwoText = binding.progressBar.progressTwoText
        progressThree = binding.progressBar.progressThree
        progressThreeText = binding.progressBar.progressThreeText

        fragmentContent = binding.fragmentContent

        primaryCta = binding.primaryCta
        secondaryCta = binding.secondaryCta

        primaryCta.setOnClickListener { onPrimaryButtonClick() }
        secondaryCta.setOnClickListener { onSecondaryButtonClick() }

        // The toolbar is nullable, so the top inset is applied only when one exists.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps are activated, but only the third label is enabled.
        progressOne.isActivated = true
        progressOneText.isEnabled = false
        progressTwo.isActivated = true
        progressTwoText.isEnabled = false
        progressThree.isActivated = true
        progressThreeText.isEnabled = true

        // The typed getSerializable overload exists from API 33; older versions use the deprecated
        // untyped call, and the safe cast gives null for a missing or mismatched value instead of
        // throwing.
        val typeScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(TYPE_SCREEN, ConfirmationReportType::class.java)
        } else {
            @Suppress("DEPRECATION") (requireArguments().getSerializable(TYPE_SCREEN) as? ConfirmationReportType)
        }

        // Null or any other type reaches the empty else branch, so the body keeps whatever text
        // the layout gives it.
        when (typeScreen) {
            ConfirmationReportType.OTHER -> {
                // The phone number is formatted into the description, and the same string is
                // marked as the tappable part, so tapping it behaves like the primary button.
                fragmentContent.setClickableSpan(
                    message = StringResource(
                        R.string.outage_report_call_customer_service_description,
                        getString(R.string.electric_emergency_phone_number),
                                                 ),
                    clickablePart = R.string.electric_emergency_phone_number
                                               ) { throttle { viewModel.onDownedWireNumberClick() } }
            }
            // Differs from OTHER only in the description resource.
            ConfirmationReportType.BRIGHT_DIM -> {
                fragmentContent.setClickableSpan(
                    message = StringResource(
                        R.string.outage_report_call_customer_service_description_from_dim,
                        getString(R.string.electric_emergency_phone_number),
                                                 ),
                    clickablePart = R.string.electric_emergency_phone_number
                                               ) { throttle { viewModel.onDownedWireNumberClick() } }
            }
            else -> {

            }
        }

    }

    private fun onSecondaryButtonClick() {
        // The secondary button leaves the flow through the view model's cancel.
        throttle { viewModel.cancel() }
    }

    private fun onPrimaryButtonClick() {
        throttle { viewModel.onDownedWireNumberClick() }
    }
}
