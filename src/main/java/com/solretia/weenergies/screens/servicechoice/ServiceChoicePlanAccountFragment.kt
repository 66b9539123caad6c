/*
 * Shows a list of accounts to choose from and passes each tap, confirm and cancel on to
 * ServiceChoicePlanViewModel. The list and the current selection come back from two view model
 * streams. A Right value updates the adapter and a Left value goes to onErrorSubmitted. The view
 * fields are set in setViewBindings and must be assigned before onViewCreated attaches the
 * adapter.
 */
package com.solretia.weenergies.screens.servicechoice

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentServiceChoicePlanAccountBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import org.kodein.di.generic.instance

class ServiceChoicePlanAccountFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_service_choice_plan_account
    override val binding by viewBinding(FragmentServiceChoicePlanAccountBinding::bind)
    override val viewModel: ServiceChoicePlanViewModel by instance()

    /**
     * A tap only reports the item to the view model. The highlighted row changes only when the
     * selection stream below sends it back to selectAccount.
     */
    private val accountAdapter = AccountAdapter { item -> viewModel.onAccountSelected(item) }

    /**
     * These lateinit views are assigned in setViewBindings; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountsRecycler: RecyclerView
    lateinit var primaryCta: View
    lateinit var cancelButton: View

    override fun setViewBindings() {
        super.setViewBindings()

        accountsRecycler = binding.serviceChoiceAccounts
        primaryCta = binding.confirmAccountButton
        cancelButton = binding.toolbarCancel

        primaryCta.setOnClickListener {
            onConfirmAccountButtonClick()
        }
        cancelButton.setOnClickListener {
            onCancelButtonClick()
        }

        // toolbar may be null, and then only the confirm button gets the edge-to-edge adjustment.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler reads from accountAdapter, so list and selection updates from the streams
        // below reach the screen.
        accountsRecycler.adapter = accountAdapter

        with(viewModel) {
            // A Right value carries the full list of account items, which replaces the adapter's
            // list. A Left value sends the error to the shared error handler instead.
            liveSingle("UI Model for Contracts") { accountListItems }.subscribe {
                when (it) {
                    is Either.Right -> accountAdapter.submitList(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // The selected account from the view model is pushed into the adapter, so the
            // highlight follows view model state rather than the raw tap.
            live("Selected Account") { accountSelection }.subscribe {
                when (it) {
                    is Either.Right -> accountAdapter.selectAccount(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    private fun onConfirmAccountButtonClick() {
        viewModel.onAccountConfirmNext()
    }

    private fun onCancelButtonClick() {
        viewModel.onCancelClick()
    }
}
