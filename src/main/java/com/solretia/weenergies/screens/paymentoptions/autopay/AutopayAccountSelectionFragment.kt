/*
 * Shows a list of payment methods for one account and lets the user save a choice. The companion
 * invoke stores the account and the preselected id in the fragment arguments. onViewCreated passes
 * them to the view model before subscribing, then renders the view model's toolbar title, save
 * button visibility and item list. Save calls saveSelection through throttle. Navigator events
 * open a confirmation dialog whose answer goes back to the view model, open a call support dialog,
 * or start the payment methods activity. Every stream sends its Left errors to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.ActivitySelectPaymentBinding
import com.solretia.weenergies.screens.makepayment.SelectPaymentMethodAdapter
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.viewpaymentmethod.ViewPaymentMethodsActivity
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.CallSupportDialogFragment
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

class AutopayAccountSelectionFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.activity_select_payment
    override val binding: ActivitySelectPaymentBinding by viewBinding(ActivitySelectPaymentBinding::bind)
    override val viewModel: AutopayAccountSelectionViewModel by instance()
    override val statusBarStyle: StatusBarStyle = StatusBarStyle.PRIMARY

    lateinit var saveButton: Button
    lateinit var selectPaymentList: RecyclerView

    /**
     * Assigns the lateinit view fields and the save listener. Neither field can be read before
     * this has run.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        saveButton = binding.toolbarSave
        selectPaymentList = binding.selectPaymentList

        saveButton.setOnClickListener { onSaveClicked() }

        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments are passed as a blank string, never null. The account is set before
        // the preselected item is selected.
        viewModel.setUserAccount(arguments?.getString(KEY_FOR_ACCOUNT) ?: "")
        viewModel.selectItem(arguments?.getString(KEY_DEFAULT_SELECTION) ?: "")

        // One adapter is created per view, and the Items subscription below feeds every list
        // update into it through submitList.
        val adapter = SelectPaymentMethodAdapter(true, true)
        selectPaymentList.adapter = adapter

        viewModel.liveSingle("Toolbar title") { toolbarTitle }
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        toolbar?.title = getString(it.b)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        viewModel.liveSingle("Save button") { saveButtonVisible }
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        // GONE rather than INVISIBLE, so the hidden button takes no toolbar space.
                        saveButton.visibility = if (it.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        viewModel.live("Items") { items }
            .subscribe {
                when (it) {
                    is Either.Right -> adapter.submitList(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        viewModel.navigator.live { showUpdateConfirmationDialog }
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        // The id carried by the event is kept so that it can be reported to
                        // updateBankAccountDialogAction together with the user's answer.
                        val previousAcctId = it.b
                        OverviewDisconnectionsDialogFragment(
                            getString(R.string.automatic_payment_update_dialog_title),
                            getString(R.string.automatic_payment_update_dialog_body),
                            getString(R.string.automatic_payment_update_dialog_cancel),
                            getString(R.string.automatic_payment_update_dialog_confirm)
                        ).also { dialog ->
                            dialog.show(childFragmentManager, null)
                            // The subscription to the dialog's result is held in disposables with
                            // the fragment's other subscriptions. Each confirmation event adds one
                            // more subscription.
                            disposables += dialog.value
                                .subscribe { isConfirmed ->
                                    viewModel.updateBankAccountDialogAction(isConfirmed, previousAcctId)
                                }
                        }
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        viewModel.navigator.live { showPhoneNumberModal }
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        CallSupportDialogFragment(it.b).show(
                            childFragmentManager,
                            null
                        )
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        viewModel.navigator.live { showSettingsPaymentMethods }
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        ViewPaymentMethodsActivity.start(requireContext())
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
    }

    private fun onSaveClicked() {
        throttle { viewModel.saveSelection() }
    }

    companion object {
        private const val KEY_FOR_ACCOUNT = "key_for_account"
        private const val KEY_DEFAULT_SELECTION = "key_default_selection"

        /**
         * Builds the fragment with both values in its arguments. Either value may be null, and
         * onViewCreated then reads it back as a blank string.
         */
        operator fun invoke(
            preselectedId: String? = null,
            forAccount: String? = null
        ) = AutopayAccountSelectionFragment().also {
            it.arguments = Bundle().apply {
                putString(KEY_FOR_ACCOUNT, forAccount)
                putString(KEY_DEFAULT_SELECTION, preselectedId)
            }
        }
    }
}
