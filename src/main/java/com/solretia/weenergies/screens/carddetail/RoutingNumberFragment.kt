/*
 * Collects a bank routing number, has RoutingNumberViewModel check it, and on success passes it to
 * addBankAccountViewModel. A submit click clears the inline error and sends the typed text to
 * viewModel.onSubmitClick. The view model answers on navigator.exitScreen with an Either, which
 * the subscription in onViewCreated unpacks. A Left is handled as an error and a Right triggers
 * submission of the number.
 */
package com.solretia.weenergies.screens.carddetail

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.asStringResource
import com.solretia.weenergies.databinding.FragmentRoutingNumberBinding
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.view.WecInputLayout
import org.kodein.di.generic.instance

class RoutingNumberFragment : BaseAddBankAccountFragment() {

    /**
     * Assigned only in setViewBindings; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputView: WecInputLayout
    private lateinit var submitButton: Button

    override val layoutResourceId = R.layout.fragment_routing_number

    override val binding: FragmentRoutingNumberBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentRoutingNumberBinding.bind(requireView())
    }

    override val viewModel: RoutingNumberViewModel by instance()

    override fun setViewBindings() {
        super.setViewBindings()

        inputView = binding.routingNumberInput
        submitButton = binding.routingNumberSubmit
        submitButton.setOnClickListener { onSubmitClick() }
        toolbar!!.adaptTopViewToEdgeToEdge()
        submitButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default error text; handleUiError may replace it with the view model's validation
        // message.
        inputView.setErrorValue(getString(R.string.routing_number_error))

        inputView.setTooltipClickListener {
            throttle { TooltipActivity.start(requireContext(), StringResource(R.string.routing_number_tooltip_title), StringResource(R.string.empty_string), StringResource(R.string.routing_number_tooltip_body)) }
        }

        // fold sends a Left to handleUiError and a Right to handleSuccess.
        subscribe(viewModel.navigator.live { exitScreen }) { either ->
            either.fold({ uiError -> handleUiError(uiError) }, { handleSuccess() })
        }
    }

    /**
     * Form validation errors are shown under the input, while any other error hides that message
     * and goes to onErrorSubmitted instead.
     */
    private fun handleUiError(error: UIError) {
        if (error is UIFormValidationError<*>) {
            inputView.setErrorValue(getString(error.asStringResource))
            inputView.setErrorVisible(true)
        } else {
            inputView.setErrorVisible(false)
            onErrorSubmitted(error)
        }
    }

    private fun handleSuccess() {
        // The input is read again here, not taken from the validated value, so an edit between
        // submit and result would be submitted unchecked.
        throttle { addBankAccountViewModel.submitRoutingNumber(inputView.getInputValue().toString()) }
    }

    private fun onSubmitClick() {
        // Clears the last error first, so a valid retry does not keep showing a stale message.
        inputView.setErrorVisible(false)
        viewModel.onSubmitClick(inputView.getInputValue().toString())
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }
}
