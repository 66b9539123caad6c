/*
 * Collects a nickname for the bank account being added. setViewBindings stores the input and
 * submit views from the binding and wires the submit click. onViewCreated then uses those lateinit
 * views after its super call, so they must already be set by then. It fills the field from
 * BankNameViewModel, filters typing through NicknameFormatter and sends each change back to that
 * view model. Submitting passes the field's text to the shared add-bank-account view model.
 */
package com.solretia.weenergies.screens.carddetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentBankNameBinding
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.NicknameFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.view.WecInputLayout
import org.kodein.di.generic.instance

class BankNameFragment : BaseAddBankAccountFragment() {
    override val layoutResourceId get() = R.layout.fragment_bank_name
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentBankNameBinding.bind(requireView())
    }
    override val viewModel by instance<BankNameViewModel>()

    protected lateinit var nicknameInputView: WecInputLayout
    protected lateinit var submitButton: View

    override fun setViewBindings() {
        super.setViewBindings()

        binding.run {
            nicknameInputView = bankNicknameInput
            submitButton = bankNameSubmit
            binding.bankNameSubmit.setOnClickListener {
                onSubmitClick()
            }
            // The toolbar is force-unwrapped, so this screen's layout must supply one.
            this@BankNameFragment.toolbar!!.adaptTopViewToEdgeToEdge()
            submitButton.adaptBottomViewToEdgeToEdge()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nicknameInputView.apply {
            setFilteringTextWatcher(NicknameFormatter)
            // Refills the field with the nickname last recorded in the view model, which starts
            // empty.
            setInputValue(viewModel.nickname)
            setTooltipClickListener {
                throttle {
                    TooltipActivity.start(
                        requireContext(),
                        StringResource(R.string.bank_nickname_tooltip_title),
                        StringResource(R.string.empty_string),
                        StringResource(R.string.bank_nickname_tooltip_body)
                    )
                }
            }
            // Every edit is copied into the view model, so a refill from it above shows the latest
            // typed text.
            setInputChangedListener { input -> viewModel.onNicknameChanged(input.toString()) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard each time the screen pauses, such as when the tooltip activity
        // opens.
        hideKeyboard()
    }

    protected fun onSubmitClick() = throttle {
        // Reads the field directly rather than viewModel.nickname, so the submitted value is
        // exactly what the input shows.
        addBankAccountViewModel.submitBankNickname(nicknameInputView.inputValue.toString())
    }
}
