/*
 * Runs the autopay account management flow by swapping fragments and dialogs in one container in
 * response to navigator events from three view models: enrollment, manage-accounts and
 * account-selection. Every navigator stream carries an Either, where Right drives a screen change,
 * a dialog, another activity or finish(), and Left goes to onErrorSubmitted. Adding a bank account
 * leaves through PaymentMethodsActivity and comes back through onActivityResult to the
 * manage-accounts view model. All subscriptions are set up in onCreate, after the loading spinner
 * is bound.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.getString
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class ManageAutopayAccountsActivity : BaseMvvmActivity<ManageAutopayAccountsViewModel>() {

    override val binding: ActivityFragmentContainerBinding by viewBinding()
    override val viewModel: ManageAutopayAccountsViewModel by instance()
    /**
     * Supplies the confirmation and exit events of the enrollment flow, and is fed the chosen
     * payment method from the selection screen.
     */
    private val viewModelAutopayEnrollment: AutopayEnrollmentViewModel by instance()
    /**
     * Supplies the add-bank-account, update-confirmed and exit events of the account selection
     * screen.
     */
    private val accountSelectionViewModel: AutopayAccountSelectionViewModel by instance()
    /**
     * Created with this activity at construction, but only attached by bind() in onCreate.
     */
    private val loadingSpinnerDecorator = LoadingSpinnerDecorator(this)

    companion object {
        // Passed to startAddBankAccount and matched again in onActivityResult, so both uses must
        // keep the same value.
        private const val REQUEST_CODE_ADD_BANK_ACCOUNT = 1
        // The TAG_ constants are the fragment tags handed to showFragment for each screen of the
        // flow.
        private const val TAG_ACCOUNT_DETAILS = "Account Details"
        private const val TAG_ACCOUNT_SELECTION = "Account Selection"
        private const val TAG_CONFIRMATION = "Confirmation Secondary"
        private const val TAG_SHOW_ACCOUNTS = "Show Accounts"

        // Starts the activity with a plain intent and no extras, so the flow has no input beyond
        // its injected view models.
        fun start(context: Context) {
            val intent = Intent(context, ManageAutopayAccountsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Registers the factories for the view models injected above, and binds
     * OverviewDisconnectionsDialogViewModel with a lambda that builds a new instance.
     */
    override fun Kodein.Builder.configureKodein() {
        bindViewModel(factory = ManageAutopayAccountsViewModelProvider)
        bindViewModel(factory = AutopayAccountSelectionViewModelProvider)
        bindViewModel {
            OverviewDisconnectionsDialogViewModel()
        }
        bindViewModel(factory = ManageAutopayAccountsActivityViewModelFactory)
    }

    /**
     * Returns true, which goes with the onActivityResult override below that handles the
     * bank-account request.
     */
    override fun shouldRegisterForActivityResult() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinnerDecorator.bind()

        with(viewModelAutopayEnrollment.navigator) {

            // Both outcomes open a confirmation that is not added to the back stack.
            live { showEnrollmentSecondaryConfirmationScreen }.subscribe { result ->
                when (result) {
                    is Either.Right -> showFragment(
                        TAG_CONFIRMATION,
                        addToBackStack = false,
                        factory = EnrollmentSecondaryConfirmationFragmentFactory
                    )
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // Shows the enrollment confirmation under AutopayEnrollmentActivity's tag, again kept
            // off the back stack. showUpdateConfirmedScreen below calls
            // verifyAPScheduledWithSchedule(true) on this same view model.
            live { isPAScheduledWithSchedule }.subscribe { result ->
                when (result) {

                    is Either.Right -> showFragment(
                        AutopayEnrollmentActivity.TAG_ENROLL_CONFIRMATION,
                        addToBackStack = false,
                        factory = ConfirmationFragmentWithFlagTrue
                    )
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // Ends the whole activity when the enrollment flow reports exit.
            live { exitEnrollmentFlow }.subscribe { result ->
                when (result) {
                    is Either.Right -> finish()
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }

        with(viewModel.navigator) {
            // addToBackStack is not passed here, so these screens get showFragment's default
            // back-stack handling, unlike the confirmations.
            live { showAutopayAccountsScreen }.subscribe { result ->
                when (result) {

                    is Either.Right -> showFragment(TAG_SHOW_ACCOUNTS, factory = ViewAutopayAccountsFragmentFactory)

                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live { showAutopayAccountDetailsScreen }.subscribe { result ->
                when (result) {

                    is Either.Right -> showFragment(TAG_ACCOUNT_DETAILS, factory = AccountDetailsFragmentFactory)

                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // The Right payload result.b is handed to the factory, so the selection fragment is
            // built with the data from the event.
            live { showAutopayAccountSelectionScreen }.subscribe { result ->
                when (result) {
                    is Either.Right -> showFragment(TAG_ACCOUNT_SELECTION, factory = AccountSelectionFragmentFactory(result.b))
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live { showUnenrollDialog }.subscribe { result ->
                when (result) {

                    is Either.Right -> {

                        // title, message and both action texts are resource references in the
                        // event payload, resolved to strings here.
                        val dialog = OverviewDisconnectionsDialogFragment(
                            getString(result.b.title),
                            getString(result.b.message),
                            getString(result.b.negativeActionText),
                            getString(result.b.positiveActionText)
                        )

                        dialog.show(
                            supportFragmentManager,
                            "Autopay Unenroll Confirmation Dialog"
                        )

                        // The dialog's choice goes to the view model. Each showUnenrollDialog event
                        // builds a new dialog and subscription, held in disposables so it is
                        // released with the activity.
                        disposables += dialog.value.subscribe {
                            // A new handler is built for each choice, bound to this activity, and
                            // is passed the value the dialog emitted.
                            UnenrollConfirmationHandler(this@ManageAutopayAccountsActivity)(it)
                        }
                    }

                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live { exit }.subscribe { result ->
                when (result) {
                    is Either.Right -> finish()
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }

        with(accountSelectionViewModel.navigator) {
            // Opens PaymentMethodsActivity for a result; the outcome comes back through
            // onActivityResult with REQUEST_CODE_ADD_BANK_ACCOUNT.
            live { addBankAccount }.subscribe { result ->
                when (result) {
                    is Either.Right -> PaymentMethodsActivity.startAddBankAccount(this@ManageAutopayAccountsActivity, REQUEST_CODE_ADD_BANK_ACCOUNT)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // On Right, the payment method is recorded first and then the schedule check runs with
            // true. On Left, an invalid bank account gets its own dialog, and any other error goes
            // to onErrorSubmitted.
            live { showUpdateConfirmedScreen }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        viewModelAutopayEnrollment.onPaymentMethodSelected(result.b)
                        viewModelAutopayEnrollment.verifyAPScheduledWithSchedule(true)
                    }
                    is Either.Left -> when(result.a) {
                        is UIError.AutopayInvalidBankAccount -> {
                            // Built only from fixed string resources, and no subscription is made
                            // to this dialog's value.
                            val dialog = OverviewDisconnectionsDialogFragment(
                                getString(R.string.automatic_payment_enroll_update_error_title),
                                getString(R.string.automatic_payment_enroll_update_error_body),
                                getString(R.string.dismiss),
                                getString(R.string.automatic_payment_enroll_update_error_primary_button)
                            )
                            dialog.show(
                                supportFragmentManager,
                                "Invalid APP account dialog"
                            )
                        }
                        else -> onErrorSubmitted(result.a)
                    }

                }
            }

            live { exit }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        finish()
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }
    }

    /**
     * Takes its parameters in the order (data, requestCode, resultCode). resultCode is not
     * checked, so onBankAccountAdded runs for any result of the bank-account request.
     */
    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(data, requestCode, resultCode)
        if (requestCode == REQUEST_CODE_ADD_BANK_ACCOUNT) {
            // Notifies the manage-accounts view model, not the selection view model that asked for
            // the account.
            viewModel.onBankAccountAdded()
        }
    }
}
