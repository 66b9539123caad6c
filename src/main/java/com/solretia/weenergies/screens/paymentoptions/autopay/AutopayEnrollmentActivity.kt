/*
 * Runs the autopay enrollment flow in one fragment container. It turns navigation events from two
 * view models into fragment swaps, other activities, dialogs or closing the screen. Each navigator
 * stream emits an Either: a Left carries a UIError, which goes to generic error handling or a
 * specific dialog, and a Right gives the go-ahead, sometimes with a payload such as an account id
 * or a payment method. Choices made in the account selection view model are passed into the
 * enrollment view model. Bank accounts added in the payment methods screen come back through
 * onActivityResult, which notifies the enrollment view model.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.view.CallSupportDialogFragment
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/**
 * Its view model and a second account selection view model are both resolved from the Kodein
 * bindings set up in configureKodein, and all their navigation streams are subscribed once in
 * onCreate.
 */
class AutopayEnrollmentActivity :
    BaseMvvmActivity<AutopayEnrollmentViewModel>() {

    /**
     * Tags passed to showFragment that identify each step of the flow in the container.
     */
    companion object {
        private const val TAG_INFO_CAROUSEL = "Info Carousel"
        private const val TAG_ACCOUNT = "Autopay Account"
        private const val TAG_ACCOUNT_SELECTION = "Autopay Account Selection"
        private const val TAG_ACCOUNT_CONFIRMATION = "Autopay Account Confirmation"
        /**
         * Unlike the other tags this one is not private, so code outside this class can refer to
         * it.
         */
        const val TAG_ENROLL_CONFIRMATION = "Autopay Enrollment Confirmation"
        private const val TAG_ENROLL_CONFIRMATION_SECONDARY = "Autopay Enrollment Confirmation Secondary"

        /**
         * Every launch of the add bank account screen uses this code, so all three launch paths
         * end in the same branch of onActivityResult.
         */
        private const val REQUEST_CODE_GET_BANK_ACCOUNT = 1

        fun start(context: Context) {
            context.startActivity(Intent(context, AutopayEnrollmentActivity::class.java))
        }
    }

    /**
     * Fragments for every step are swapped into this single container layout.
     */
    override val binding: ActivityFragmentContainerBinding by viewBinding()
    override val viewModel: AutopayEnrollmentViewModel by instance()
    private val accountSelectionViewModel: AutopayAccountSelectionViewModel by instance()

    /**
     * Built with this activity and attached by bind() in onCreate, after super.onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    /**
     * Both autopay view models come from factory objects, while the disconnections dialog view
     * model is built with no arguments.
     */
    override fun Kodein.Builder.configureKodein() {
        bindViewModel<AutopayEnrollmentViewModel>(factory = AutopayEnrollmentViewModelFactory)
        bindViewModel<AutopayAccountSelectionViewModel>(factory = AutopayAccountSelectionViewModelFactory)
        bindViewModel<OverviewDisconnectionsDialogViewModel> { OverviewDisconnectionsDialogViewModel() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingSpinner.bind()

        viewModel.navigator.apply {
            // As in most streams below, a Left goes to onErrorSubmitted and a Right shows the
            // step.
            live { showInfoCarouselScreen }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> showFragment(TAG_INFO_CAROUSEL, factory = InfoCarouselFragmentFactory)
                }
            }
            live { showBankAccountSummaryScreen }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> showFragment(TAG_ACCOUNT, factory = AutopayAccountFragmentFactory)
                }
            }
            live { showAddBankAccountScreen }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> PaymentMethodsActivity.startAddBankAccount(
                        this@AutopayEnrollmentActivity,
                        REQUEST_CODE_GET_BANK_ACCOUNT
                    )
                }
            }

            // The Right payload b is the account id that the selection fragment is built for.
            live { showBankAccountSelectionScreen }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> {
                        // The account id is passed into the fragment so that the selection screen
                        // is for that account.
                        val accountId = it.b
                        showFragment(TAG_ACCOUNT_SELECTION, factory = AccountSelectionFragmentFactory(accountId))
                    }
                }
            }
            // The terms page opens in a web screen whose URL comes from a string resource.
            live { showAutopayTermsScreen }.subscribe { either ->
                when (either) {
                    is Either.Left -> onErrorSubmitted(either.a)
                    is Either.Right -> WebActivity.start(this@AutopayEnrollmentActivity, getString(R.string.terms_and_conditions_url))
                }

            }

            // Errors are split here: an invalid bank account gets a dialog whose accept button
            // sends the user back to add an account, and any other error gets the generic
            // enrollment dialog instead of onErrorSubmitted. On success the back stack is cleared,
            // so Back cannot return to earlier enrollment steps.
            live { showEnrollmentConfirmationScreen }.subscribe {
                when (it) {
                    is Either.Left -> {
                        if (it.a is UIError.AutopayInvalidBankAccount) {
                            // A callback value of true means the user chose to edit, so the add
                            // bank account screen is launched again and its result comes back
                            // through onActivityResult.
                            showInvalidBankAccountAlert(isUpdate = false) { clickedToEdit ->
                                if (clickedToEdit) {
                                    PaymentMethodsActivity.startAddBankAccount(
                                        this@AutopayEnrollmentActivity,
                                        REQUEST_CODE_GET_BANK_ACCOUNT
                                    )
                                }
                            }

                        } else {
                            showGenericErrorEnrollAlert()
                        }
                    }
                    is Either.Right -> showFragment(
                        TAG_ENROLL_CONFIRMATION,
                        clearBackStack = true,
                        factory = ConfirmationFragmentWithFlagFalse
                    )
                }
            }

            // The secondary confirmation factory receives this activity, unlike the other fragment
            // factories here.
            live { showEnrollmentSecondaryConfirmationScreen }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> showFragment(
                        TAG_ENROLL_CONFIRMATION_SECONDARY,
                        clearBackStack = true,
                        factory = SecondaryConfirmationFragmentFactory(this@AutopayEnrollmentActivity)
                    )
                }
            }

            // A Right shows the account confirmation step and clears the back stack, the same way
            // the enrollment confirmation does.
            live { isPAScheduledWithSchedule }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> showFragment(
                        TAG_ACCOUNT_CONFIRMATION,
                        clearBackStack = true,
                        factory = ConfirmationFragmentWithFlagTrue
                    )
                }
            }

            // The Right payload is handed to the support call dialog, which is shown with no tag.
            live { showPhoneNumberModal }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> CallSupportDialogFragment(it.b)
                        .show(supportFragmentManager, null)
                }
            }

            // An unenroll failure gets its own dialog, and every other error goes to
            // onErrorSubmitted. A Right closes the flow.
            live { exitEnrollmentFlow }.subscribe {
                when (it) {
                    is Either.Left -> {
                        if (it.a is UIError.AutopayUnenrollError) {
                            showUnenrollErrorEnrollAlert()
                        } else {
                            onErrorSubmitted(it.a)
                        }
                    }
                    is Either.Right -> finish()
                }
            }

            // The payment screen is started with the payload and this activity is then finished,
            // so Back from the payment screen does not return to enrollment.
            live { showPaymentScreen }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> {
                        MakePaymentActivity.start(this@AutopayEnrollmentActivity, it.b)
                        finish()
                    }
                }
            }
        }

        // Streams from the account selection view model. Their results are mostly fed back into
        // the enrollment view model.
        accountSelectionViewModel.navigator.apply {
            live { addBankAccount }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> PaymentMethodsActivity.startAddBankAccount(
                        this@AutopayEnrollmentActivity,
                        REQUEST_CODE_GET_BANK_ACCOUNT
                    )
                }
            }
            // An invalid account error shows the update-mode alert with a callback that ignores
            // the choice, because there is nothing to edit in that mode.
            live { showUpdateConfirmedScreen }.subscribe {
                when (it) {
                    is Either.Left -> {
                        if (it.a is UIError.AutopayInvalidBankAccount) {
                            showInvalidBankAccountAlert(isUpdate = true) {}
                        } else {
                            showGenericErrorEnrollAlert()
                        }
                    }
                    is Either.Right -> {
                        // The selected method is recorded before verification is requested, so
                        // verifyAPScheduledWithSchedule runs against the new selection.
                        viewModel.onPaymentMethodSelected(it.b)
                        viewModel.verifyAPScheduledWithSchedule(true)
                    }
                }
            }
            // Saving a selection records the method in the enrollment view model and then goes
            // back to the account summary step.
            live { saveSelection }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> {
                        viewModel.onPaymentMethodSelected(it.b)
                        showFragment(TAG_ACCOUNT, factory = AutopayAccountFragmentFactory)
                    }
                }
            }
            live { exit }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> finish()
                }
            }
        }
    }


    /**
     * In update mode the only labeled action is dismiss. Otherwise the primary button offers to
     * update the account and the secondary one dismisses. The callback gets whatever Boolean the
     * dialog emits.
     */
    private fun showInvalidBankAccountAlert(isUpdate: Boolean, callback: (Boolean) -> Unit) {

        val primaryButton: String
        val secondaryButton: String

        if (isUpdate) {
            primaryButton = getString(R.string.dismiss)
            secondaryButton = ""
        } else {
            primaryButton = getString(R.string.automatic_payment_enroll_update_error_primary_button)
            secondaryButton = getString(R.string.dismiss)
        }


        val updateAccountDialog = OverviewDisconnectionsDialogFragment(
            title = getString(R.string.automatic_payment_enroll_update_error_title),
            message = getString(R.string.automatic_payment_enroll_update_error_body),
            negativeActionText = secondaryButton,
            positiveActionText = primaryButton
        ).apply {
            show(supportFragmentManager, "Invalid APP account dialog")
        }

        // Each call adds a new subscription to disposables, and every value the dialog emits is
        // forwarded to the callback.
        disposables += updateAccountDialog.value.subscribe { clickedToEdit ->
            callback(clickedToEdit)
        }
    }

    /**
     * This dialog has only a dismiss action. Its result stream is never subscribed, so the user's
     * choice has no effect.
     */
    private fun showGenericErrorEnrollAlert() {
        OverviewDisconnectionsDialogFragment(
            title = getString(R.string.automatic_payment_enroll_generic_error_title),
            message = getString(R.string.automatic_payment_enroll_generic_error_body),
            negativeActionText = "",
            positiveActionText = getString(R.string.dismiss)
        ).apply {
            show(supportFragmentManager, "General Error dialog")
        }
    }

    /**
     * This uses the same dialog tag as the generic error alert, and only the title and body
     * strings differ.
     */
    private fun showUnenrollErrorEnrollAlert() {
        OverviewDisconnectionsDialogFragment(
            title = getString(R.string.automatic_payment_unenrollment_error_dialog_title),
            message = getString(R.string.automatic_payment_unenrollment_error_dialog_body),
            negativeActionText = "",
            positiveActionText = getString(R.string.dismiss)
        ).apply {
            show(supportFragmentManager, "General Error dialog")
        }
    }

    /**
     * Only REQUEST_CODE_GET_BANK_ACCOUNT with RESULT_OK tells the view model that a payment method
     * was added. A cancelled result or any other request code is ignored.
     */
    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(data, requestCode, resultCode)
        when (requestCode) {
            REQUEST_CODE_GET_BANK_ACCOUNT -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.onPaymentMethodAdded()
                }
            }
        }
    }

    /**
     * Returns true so that the base activity registers this screen for activity results, which the
     * bank account handling above depends on.
     */
    override fun shouldRegisterForActivityResult(): Boolean = true
}
