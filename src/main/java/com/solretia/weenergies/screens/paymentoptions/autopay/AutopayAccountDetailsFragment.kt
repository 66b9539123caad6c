/*
 * Shows the chosen autopay bank account's number and nickname, and offers buttons to update the
 * bank account or unenroll. setViewBindings takes the card and button views from the binding and
 * wires the clicks. onViewCreated then subscribes to the view model's account number and nickname
 * streams, which write into those views. Errors from either stream go to onErrorSubmitted. Both
 * clicks pass through throttle before calling the injected ManageAutopayAccountsViewModel.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.view.View

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentAutopayAccountDetailsBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.SquareCardView

import org.kodein.di.generic.instance

class AutopayAccountDetailsFragment : BaseMvvmFragment() {
    override val viewModel: ManageAutopayAccountsViewModel by instance()
    override val layoutResourceId: Int = R.layout.fragment_autopay_account_details
    override val binding: FragmentAutopayAccountDetailsBinding by viewBinding(
        FragmentAutopayAccountDetailsBinding::bind
    )

    /**
     * These lateinit views are assigned only in setViewBindings, so reading one before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var accountNumberView: SquareCardView
    lateinit var nicknameView: SquareCardView
    lateinit var updateBankAccountButton: View
    lateinit var unenrollButton: View

    override fun setViewBindings() {
        super.setViewBindings()

        accountNumberView = binding.accountNumber
        nicknameView = binding.accountNickname
        updateBankAccountButton = binding.updateAccountButton
        unenrollButton = binding.unenrollButton

        updateBankAccountButton.setOnClickListener {
            onUpdateBankAccount()
        }

        unenrollButton.setOnClickListener {
            onUnenroll()
        }

        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each live stream yields a result that is folded either into onErrorSubmitted or into a
        // StringResource, which is resolved through getString.
        viewModel.live("Account Number") { selectedAccountNumber }.subscribe { result ->
            result.fold(::onErrorSubmitted) { accountNumber ->
                accountNumberView.setCardMessage(getString(accountNumber))
            }
        }

        viewModel.live("Account Nickname") { selectedAccountNickname }.subscribe { result ->
            result.fold(::onErrorSubmitted) { nickname ->
                // No nickname set: hide the card entirely
                if (nickname == StringResource.EMPTY) {
                    // Only the empty case changes visibility; the other branch sets the message
                    // without making the card visible again.
                    nicknameView.visibility = View.GONE
                } else {
                    nicknameView.setCardMessage(getString(nickname))
                }
            }
        }
    }

    private fun onUpdateBankAccount() = throttle {
        viewModel.updateBankAccount()
    }

    private fun onUnenroll() = throttle {
        viewModel.unenroll()
    }
}
