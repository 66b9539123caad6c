/*
 * Screen where the user enters a bank account number twice. On submit, the screen clears any
 * earlier error and hands both strings to BankAccountNumberViewModel. The view model answers
 * through its navigator with an Either. On Right, the first field's value goes to the shared
 * addBankAccountViewModel. On Left, a form validation message appears under the confirm field, and
 * any other error goes to onErrorSubmitted. The tooltip icon on the number field opens
 * TooltipActivity.
 */
package com.solretia.weenergies.screens.carddetail

import android.os.Bundle
import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.getAsStringResource
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentBankAccountNumberBinding
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.WecInputLayout
import org.kodein.di.generic.instance

class BankAccountNumberFragment : BaseAddBankAccountFragment() {

    override val layoutResourceId = R.layout.fragment_bank_account_number
    override val binding: FragmentBankAccountNumberBinding by viewBinding(FragmentBankAccountNumberBinding::bind)
    /**
     * Resolved through Kodein injection, not created by this fragment.
     */
    override val viewModel: BankAccountNumberViewModel by instance()

    /**
     * These three views are assigned in setViewBindings, so reading them before that throws.
     */
    protected lateinit var numberInputView: WecInputLayout
    protected lateinit var confirmInputView: WecInputLayout
    protected lateinit var submitButton: View

    override fun setViewBindings() {
        super.setViewBindings()
        numberInputView = binding.bankAccountNumberInput
        confirmInputView = binding.bankAccountNumberConfirmInput
        submitButton = binding.bankAccountNumberSubmit

        submitButton.setOnClickListener {
            onSubmitClick()
        }

        toolbar!!.adaptTopViewToEdgeToEdge()
        submitButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        numberInputView.setTooltipClickListener {
            throttle {
                TooltipActivity.start(
                    requireContext(),
                    StringResource(R.string.bank_account_number_tooltip_title),
                    StringResource(R.string.empty_string),
                    StringResource(R.string.bank_account_number_tooltip_body),
                )
            }
        }

        // The lambda selects exitScreen from the navigator, and every event from it comes through
        // here.
        subscribe(
            viewModel.navigator.live { exitScreen }
        ) { event ->
            when (event) {
                is Either.Right -> handleSuccess()
                is Either.Left -> handleUiError(event.a)
            }
        }
    }

    /**
     * Only the number field's text is forwarded, because the confirm field is used just for the
     * check in onSubmitClick.
     */
    private fun handleSuccess() = throttle {
        addBankAccountViewModel.submitAccountNumber(numberInputView.getInputValue().toString())
    }

    /**
     * Validation errors stay on this screen. All other errors first hide the inline message, then
     * go to the shared error handling.
     */
    private fun handleUiError(error: UIError) {
        when (error) {
            is UIFormValidationError<*> -> {
                confirmInputView.setErrorValue(getString(error.getAsStringResource()))
                confirmInputView.setErrorVisible(true)
            }
            else -> {
                confirmInputView.setErrorVisible(false)
                onErrorSubmitted(error)
            }
        }
    }

    protected fun onSubmitClick() {
        // Hides the old message first, so a stale error does not stay visible when the next result
        // is Right.
        confirmInputView.setErrorVisible(false)
        viewModel.onSubmitClick(
            numberInputView.getInputValue().toString(),
            confirmInputView.getInputValue().toString()
        )
    }
}
