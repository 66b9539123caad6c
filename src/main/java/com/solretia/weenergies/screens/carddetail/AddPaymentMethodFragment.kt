/*
 * Lets the user pick a way to add a payment method (bank account, credit or debit card, or Google
 * wallet) and forwards each throttled tap to AddPaymentMethodViewModel. setViewBindings caches the
 * views and wires the clicks. onViewCreated then subscribes to the view model's fee and
 * wallet-visibility streams and to its navigator's events. Those events hand control to
 * PaymentMethodsViewModel, AddBankAccountViewModel, a tooltip activity or an alert dialog. The
 * subscriptions and the accessibility delegate read the lateinit views, so setViewBindings must
 * run before onViewCreated. The Google Pay sheet flag travels from newInstance through the
 * fragment arguments into the view model.
 */
package com.solretia.weenergies.screens.carddetail

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.ActivityAddPaymentMethodBinding
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.ErrorAlertDialogFragment
import com.solretia.weenergies.view.SquareCardView
import com.solretia.weenergies.view.WecPhoneNumber

import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class AddPaymentMethodFragment : BaseMvvmFragment() {

    /**
     * The shared flow coordinator: this screen only calls it to leave the flow or to open the card
     * and Google wallet entry screens.
     */
    private val coordinatorViewModel by instance<PaymentMethodsViewModel>()
    override val viewModel by instance<AddPaymentMethodViewModel>()
    private val addBankAccountViewModel by instance<AddBankAccountViewModel>()

    override val binding by viewBinding(ActivityAddPaymentMethodBinding::bind)
    private lateinit var bankAccountCardView: SquareCardView
    private lateinit var creditDebitCardView: SquareCardView
    private lateinit var googleWalletCardView: SquareCardView
    private lateinit var acceptedCardsText: TextView
    private lateinit var convenienceFeeTooltipText: TextView
    private lateinit var convenienceFeeGroup: Group
    private lateinit var convenienceFeeTooltipIcon: ImageButton

    override fun Kodein.Builder.configureKodein() {
        // The sixth constructor argument defaults to true when there are no arguments or the key
        // is missing, so a fragment built without newInstance still shows the sheet.
        bindViewModel<AddPaymentMethodViewModel> {
            AddPaymentMethodViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                arguments?.getBoolean(SHOW_GOOGLE_PAY_SHEET, true) ?: true,
                instance()
            )
        }
    }

    override val layoutResourceId: Int = R.layout.activity_add_payment_method

    override fun setViewBindings() {
        super.setViewBindings()
        bankAccountCardView = binding.bankAccountCard
        creditDebitCardView = binding.creditDebitCard
        googleWalletCardView = binding.googleWalletCard
        acceptedCardsText = binding.acceptedCardsTip
        convenienceFeeTooltipText = binding.convenienceFeeTooltipLabel
        convenienceFeeGroup = binding.convenienceFeeGroup
        convenienceFeeTooltipIcon = binding.convenienceFeeTooltipIcon
        // Every click is wrapped in throttle, so each view model handler is reached through the
        // same gate rather than on every raw tap.
        convenienceFeeTooltipIcon.setOnClickListener { throttle { viewModel.onConvenienceFeeTooltipClick() } }
        creditDebitCardView.setOnClickListener { throttle { viewModel.onCreditOrDebitClick() } }
        bankAccountCardView.setOnClickListener { throttle { viewModel.onBankClick() } }
        googleWalletCardView.setOnClickListener { throttle { viewModel.onGoogleWalletClick() } }
        // toolbar is force-unwrapped here, so this layout must supply a toolbar or the call
        // throws.
        toolbar!!.adaptTopViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen readers announce the accepted cards text after the convenience fee label
        ViewCompat.setAccessibilityDelegate(acceptedCardsText, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                info.setTraversalAfter(convenienceFeeTooltipText)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })

        with(viewModel) {
            // The same fee amount is formatted into both the card and the Google wallet messages.
            // As in every subscription below, an error value goes to onErrorSubmitted instead of
            // touching the views.
            live("Convenience fee amount") { convenienceFeeAmount }.subscribe {
                it.fold(::onErrorSubmitted) { fee ->
                    creditDebitCardView.cardMessage = getString(R.string.convenience_fee_message, fee)
                    googleWalletCardView.cardMessage = getString(R.string.convenience_fee_message, fee)
                }
            }

            // One flag drives three views together: the fee group visibility, the bank card
            // message and the accepted cards wording. The disabled branch swaps in the no-fees
            // text so the tip never mentions a fee that is hidden.
            live("Convenience fee enabled") { convenienceFeeEnabled }.subscribe {
                it.fold(::onErrorSubmitted) { enabled ->
                    if (enabled) {
                        convenienceFeeGroup.isVisible = true
                        bankAccountCardView.cardMessage =
                            getString(StringResource(R.string.bank_account_message))
                        acceptedCardsText.text = getString(StringResource(R.string.cards_we_accept))
                    } else {
                        convenienceFeeGroup.isVisible = false
                        bankAccountCardView.cardMessage = getString(StringResource.EMPTY)
                        acceptedCardsText.text =
                            getString(StringResource(R.string.add_card_accepted_cards_no_fees_message))
                    }
                }
            }

            // The emitted value is assigned straight to View.visibility, so it must be one of the
            // View visibility constants.
            liveSingle("Google wallet visibility") { googleWalletVisibility }.subscribe {
                it.fold(::onErrorSubmitted) { visibility ->
                    googleWalletCardView.visibility = visibility
                }
            }
        }

        with(viewModel.navigator) {
            live { leaveAddPaymentActivity }.subscribe {
                it.fold(::onErrorSubmitted) {
                    // The event payload is passed unchanged to the coordinator, which decides how
                    // the flow ends.
                    coordinatorViewModel.exitFlow(it)
                }
            }

            live { showConvenienceFeeTooltip }.subscribe {
                it.fold(::onErrorSubmitted) {
                    // The tooltip opens as a separate activity, with toolbar title, title and body
                    // taken from the event.
                    TooltipActivity.start(requireContext(), it.toolbarTitle, it.title, it.body)
                }
            }

            live { showDisabledPaymentMethodDialog }.subscribe {
                // The event destructures into a header and body string pair. The dialog is not
                // cancelable and is shown on the activity's fragment manager rather than this
                // fragment's child manager.
                it.fold(::onErrorSubmitted) { (header, body) ->
                    ErrorAlertDialogFragment(
                        getString(header),
                        getString(body),
                        false,
                        getString(R.string.dismiss),
                        R.drawable.ic_alert_grey_dialog
                    ).show(
                        requireActivity().supportFragmentManager,
                        "Add payment not available"
                    )
                }
            }

            live { showCantAddACHDialog }.subscribe {
                // The emitted rule id is used directly as the dialog body, under a fixed headline.
                it.fold(::onErrorSubmitted) { ruleId ->
                    val dialog = ErrorAlertDialogFragment(
                        getString(R.string.error_nacha_not_able_add),
                        ruleId,
                        true,
                        getString(R.string.rpa_email_try_again_alert_contact_customer),
                        R.drawable.ic_alert_grey_dialog,
                        R.string.dismiss
                    )
                    // This dialog goes on the child fragment manager, so it belongs to this
                    // fragment.
                    dialog.show(childFragmentManager, "Too many attempts")

                    // The dialog's value stream reports the button choice, and only true opens the
                    // call-support dialog. The subscription is added to disposables so it is
                    // released along with this fragment's other subscriptions.
                    disposables += dialog.value.subscribe { contactSupport ->
                        if (contactSupport) {
                            // Shown through the alert dialog's parent manager, which is this
                            // fragment's child manager, so both dialogs share one owner.
                            CallSupportDialogFragment(WecPhoneNumber.CUSTOMER_SERVICE)
                                .show(dialog.parentFragmentManager, "Call Customer Service")
                        }
                    }
                }
            }

            live { launchAddCreditOrDebit }.subscribe {
                it.fold(::onErrorSubmitted) {
                    coordinatorViewModel.showAddCard()
                }
            }

            live { launchAddBank }.subscribe {
                it.fold(::onErrorSubmitted) {
                    // Bank accounts go through the separate bank view model, while both card paths
                    // use the coordinator.
                    addBankAccountViewModel.startAddBankAccountFlow()
                }
            }

            live { launchAddCardGoogleWallet }.subscribe {
                it.fold(::onErrorSubmitted) {
                    coordinatorViewModel.showAddCardGoogleWallet()
                }
            }
        }
    }


    companion object {
        private const val SHOW_GOOGLE_PAY_SHEET = "show_google_pay_sheet"

        /**
         * For example, newInstance(false) stores false under the key, and configureKodein reads it
         * back when it builds the view model.
         */
        fun newInstance(showGooglePaySheet: Boolean) = AddPaymentMethodFragment().apply {
            arguments = Bundle().apply { putBoolean(SHOW_GOOGLE_PAY_SHEET, showGooglePaySheet) }
        }
    }
}
