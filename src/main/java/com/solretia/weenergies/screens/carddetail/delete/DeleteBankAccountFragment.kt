/*
 * Shows a bank account's details on a delete screen and passes the delete tap to the view model.
 * setViewBindings caches views from the binding and wires the click. onStart subscribes to two
 * view-model streams: one fills the account number and bank name, the other the nickname. Each
 * stream also toggles a group's visibility, and its error branch goes to onErrorSubmitted. The
 * subscribers read the lateinit fields, so those must be set before any value arrives.
 */
package com.solretia.weenergies.screens.carddetail.delete

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.solretia.weenergies.R
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentDeleteBankAccountBinding
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString

import org.kodein.di.generic.instance

class DeleteBankAccountFragment :
    BaseDeletePaymentMethodFragment<DeleteBankAccountViewModel, DeleteBankAccountViewModel.Navigator>() {

    override val viewModel: DeleteBankAccountViewModel by instance()

    override val binding: FragmentDeleteBankAccountBinding by viewBinding(FragmentDeleteBankAccountBinding::bind)

    private lateinit var accountNumberView: TextView
    private lateinit var bankNameView: TextView
    private lateinit var bankNameViews: Array<View> // In order: item, label, line
    private lateinit var nicknameView: TextView
    private lateinit var nicknameViews: Array<View> // In order: item, label, line
    private lateinit var deleteBankAccount: LinearLayout

    override fun setViewBindings() {
        super.setViewBindings()

        accountNumberView = binding.accountNumber
        bankNameView = binding.bankName
        nicknameView = binding.nickname

        // Grouping each item with its label and line lets one visibility flag show or hide all
        // three together.
        nicknameViews = arrayOf(binding.nickname, binding.nicknameLabel, binding.nicknameLine)
        bankNameViews = arrayOf(binding.bankName, binding.bankNameLabel, binding.bankNameLine)

        deleteBankAccount = binding.deleteBankAccount
        deleteBankAccount.setOnClickListener { onDeleteCardClick() }

        // The non-null assertion throws if the base class has not set the toolbar by this point.
        toolbar!!.adaptTopViewToEdgeToEdge()
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // The fold sends the first branch, an error, to onErrorSubmitted and the second, the
            // model, to the views.
            live("View parameters") { viewParameters }.subscribe { result ->
                result.fold({ onErrorSubmitted(it) }, { model ->
                    accountNumberView.text = getString(model.accountNumber)
                    bankNameView.text = model.bankName
                    bankNameViews.forEach { it.isVisible = model.bankNameVisible }
                })
            }
            live("Nickname parameters") { nicknameParameters }.subscribe { result ->
                result.fold({ onErrorSubmitted(it) }, { model ->
                    nicknameView.text = model.nickname
                    nicknameViews.forEach { it.isVisible = model.nicknameVisible }
                })
            }
        }
    }

    private fun onDeleteCardClick() {
        // Every delete tap goes through throttle before reaching deleteClick.
        throttle { viewModel.deleteClick() }
    }

    override val layoutResourceId = R.layout.fragment_delete_bank_account
}
