/*
 * Hosts the add, view and delete flows for cards, bank accounts and Google Pay in one fragment
 * container, with the starting flow chosen by the intent extras that the companion's start helpers
 * set. Kodein builds the view models from those extras. onCreate subscribes to both navigators,
 * and every event arrives as an Either: a Left goes to onErrorSubmitted, and a Right swaps a
 * fragment, shows a dialog or finishes. Flows that end in success set RESULT_OK with
 * PAYMENT_METHOD_ID, which callers read with parseResult. A Google Pay task is resolved through
 * AutoResolveHelper, and its answer comes back through onActivityResult to the view model.
 */
package com.solretia.weenergies.screens.carddetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.screens.carddetail.delete.DeleteBankAccountFragment
import com.solretia.weenergies.screens.carddetail.delete.DeleteBankAccountViewModel
import com.solretia.weenergies.screens.carddetail.delete.DeleteCardFragment
import com.solretia.weenergies.screens.carddetail.delete.DeleteCardViewModel
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.getString

import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import timber.log.Timber

/**
 * Must equal the request code passed to AutoResolveHelper.resolveTask, because the platform
 * onActivityResult forwards only results that carry this code.
 */
private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 101

class PaymentMethodsActivity : BaseMvvmActivity<PaymentMethodsViewModel>() {

    companion object {
        /**
         * Boolean extra read by showAddPaymentMethodFragment; launches that omit it pass true to
         * AddPaymentMethodFragment.newInstance.
         */
        const val SHOW_GOOGLE_PAY_SHEET = "SHOW_GOOGLE_PAY_SHEET"

        /**
         * Carries the existing payment method id into the activity, and carries the chosen or
         * created id back out in the RESULT_OK intent.
         */
        const val PAYMENT_METHOD_ID = "PAYMENT_METHOD_ID"

        /**
         * Written from PaymentMethodType.toString and read back with PaymentMethodType.valueOf,
         * which throws if the string is not a constant name.
         */
        const val PAYMENT_METHOD_TYPE = "PAYMENT_METHOD_TYPE"

        /**
         * When true, onCreate starts the add bank account flow at once.
         */
        const val ADD_BANK_ACCOUNT = "ADD_BANK_ACCOUNT"

        fun start(context: Context, showGooglePaySheet: Boolean) {
            context.startActivity(
                Intent(context, PaymentMethodsActivity::class.java)
                    .putExtra(SHOW_GOOGLE_PAY_SHEET, showGooglePaySheet)
            )
        }

        fun startCardDetail(context: Context, cardId: String) {
            context.startActivity(
                Intent(context, PaymentMethodsActivity::class.java)
                    .putExtra(PAYMENT_METHOD_ID, cardId)
                    .putExtra(PAYMENT_METHOD_TYPE, PaymentMethodType.CARD.toString())
            )
        }

        fun startAchAccountDetail(context: Context, achAccountId: String) {
            context.startActivity(
                Intent(context, PaymentMethodsActivity::class.java)
                    .putExtra(PAYMENT_METHOD_ID, achAccountId)
                    .putExtra(PAYMENT_METHOD_TYPE, PaymentMethodType.BANK.toString())
            )
        }

        fun startNewCardForResult(activity: BaseActivity, showGooglePaySheet: Boolean, requestCode: Int) {
            activity.startActivityForResult(
                requestCode,
                Intent(activity, PaymentMethodsActivity::class.java)
                    .putExtra(SHOW_GOOGLE_PAY_SHEET, showGooglePaySheet)
            )
        }

        fun startAddBankAccount(activity: BaseActivity, requestCode: Int) {
            activity.startActivityForResult(
                requestCode,
                Intent(activity, PaymentMethodsActivity::class.java)
                    .putExtra(ADD_BANK_ACCOUNT, true)
            )
        }

        /**
         * Returns an empty string when the result intent or its id extra is missing, for example
         * after the cancel path, which finishes without setting a result.
         */
        fun parseResult(data: Intent?): String {
            return data?.getStringExtra(PAYMENT_METHOD_ID) ?: ""
        }
    }

    override val viewModel: PaymentMethodsViewModel by instance()

    internal val addBankAccountViewModel: AddBankAccountViewModel by instance()

    override val binding: ActivityFragmentContainerBinding by viewBinding(ActivityFragmentContainerBinding::inflate)

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    /**
     * Every binding that reads the intent depends on which start helper launched the activity.
     */
    override fun Kodein.Builder.configureKodein() {
        // An absent id becomes the empty string, which the view model treats as the add flow. An
        // absent type becomes null.
        bindViewModel {
            PaymentMethodsViewModel(
                intent.getStringExtra(PAYMENT_METHOD_ID) ?: "",
                intent.getStringExtra(PAYMENT_METHOD_TYPE)?.let { PaymentMethodType.valueOf(it) },
                instance(),
                instance())
        }

        bindViewModel(factory = AddBankAccountViewModelProvider)

        bindViewModel { RoutingNumberViewModel() }

        bindViewModel { BankAccountNumberViewModel() }

        bindViewModel { BankNameViewModel() }

        // Creating this view model throws a NullPointerException when the intent lacks
        // PAYMENT_METHOD_ID, so it may only be requested after startCardDetail or
        // startAchAccountDetail.
        bindViewModel {
            DeleteBankAccountViewModel(
                intent.getStringExtra(PAYMENT_METHOD_ID)!!,
                instance(),
                instance()
            )
        }

        // Same precondition as the bank account delete view model: the id extra must be present.
        bindViewModel {
            DeleteCardViewModel(
                intent.getStringExtra(PAYMENT_METHOD_ID)!!,
                instance(),
                instance()
            )
        }
    }

    override fun shouldRegisterForActivityResult(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading viewModel here creates it through the lazy Kodein delegate, and its init block
        // emits the first event (select type or delete) before this subscription is made.
        viewModel.navigator.configure()

        // Both navigators are wired before startAddBankAccountFlow runs, so the events it triggers
        // already have a subscriber.
        addBankAccountViewModel.navigator.configure()

        // Only startAddBankAccount sets this extra. Because it leaves PAYMENT_METHOD_ID absent,
        // the payment methods view model has also emitted its select-type event.
        if (intent.getBooleanExtra(ADD_BANK_ACCOUNT, false)) {
            addBankAccountViewModel.startAddBankAccountFlow()
        }

        loadingSpinner.bind()
    }

    /**
     * Maps each PaymentMethodsViewModel navigation event to a screen change, and passes every Left
     * result to onErrorSubmitted instead.
     */
    private fun PaymentMethodsViewModel.Navigator.configure() {
        subscribe(live(ShowAddCardGoogleWalletLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { task -> showAddCardGoogleWallet(task) }
            )
        }

        // The type comes from the launch extra; any PaymentMethodType other than CARD or BANK
        // shows nothing.
        subscribe(live(ShowDeletePaymentMethodLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { method ->
                    when (method) {
                        PaymentMethodType.CARD -> showDeleteCardFragment()
                        PaymentMethodType.BANK -> showDeleteBankAccountFragment()
                        else -> {}
                    }
                }
            )
        }

        subscribe(live(ShowAddCardNavigatorLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { showAddCardFragment() }
            )
        }

        subscribe(live(ShowSelectPaymentTypeLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { showAddPaymentMethodFragment() }
            )
        }

        // Also reached after a successful Google Pay resolution, carrying the fixed id that
        // enableGoogleWalletAndExitFlow emits. Callers read the id through parseResult.
        subscribe(live(ExitFlowLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { cardId ->
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(PAYMENT_METHOD_ID, cardId)
                    )
                    finish()
                }
            )
        }
    }

    /**
     * Drives the add bank account steps: each step event replaces the container fragment, while
     * back, cancel and submit unwind or end the flow.
     */
    private fun AddBankAccountViewModel.Navigator.configure() {
        subscribe(live(ShowAccountTypeLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { showBankAccountTypeFragment() }
            )
        }

        subscribe(live(ShowRoutingNumberLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { showRoutingNumberFragment() }
            )
        }

        subscribe(live(ShowAccountNumberLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { showBankAccountNumberFragment() }
            )
        }

        subscribe(live(ShowBankNameLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { showBankNameFragment() }
            )
        }

        // Goes through the dispatcher so that registered back callbacks, including the fragment
        // back stack, handle the press instead of the activity finishing directly.
        subscribe(live(BackLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { onBackPressedDispatcher.onBackPressed() }
            )
        }

        // Finishes without setResult, so the caller sees RESULT_CANCELED and parseResult returns
        // an empty string.
        subscribe(live(CancelLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { finish() }
            )
        }

        // The new account id is returned the same way as a card id, under PAYMENT_METHOD_ID.
        subscribe(live(SubmitLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { accountId ->
                    Timber.i("Completed bank account flow with result $accountId")
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(PAYMENT_METHOD_ID, accountId)
                    )
                    finish()
                }
            )
        }

        // Any emission from the dialog's value stream dismisses the dialog and ends the activity,
        // so this error offers no way to stay in the flow.
        subscribe(live(ShowTooManyAttemptsAchErrorDialogLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { (title, description) ->
                    AddAchErrorDialogFragment.invoke(
                        getString(title),
                        getString(description),
                        R.string.rpa_email_try_again_alert_contact_customer
                    ).apply {
                        this.show(supportFragmentManager, "Too Many Attempts to Add ACH")
                        disposables += this.value.subscribe {
                            dismiss()
                            finish()
                        }
                    }
                }
            )
        }
        subscribe(live(ShowAddAchErrorDialogLive)) { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { (title, description) ->
                    AddAchErrorDialogFragment.invoke(
                        getString(title),
                        getString(description)
                    ).apply {
                        this.show(supportFragmentManager, "Failed Add ACH")
                        // A false value ends the activity; a true value leaves the activity and
                        // its current step open.
                        disposables += this.value.subscribe { tryAgain ->
                            if (!tryAgain) finish()
                        }
                    }
                }
            )
        }
    }

    /**
     * Each show helper passes showFragment a tag and a lambda that calls a factory, so every call
     * produces a new fragment instance.
     */
    private fun showDeleteCardFragment() {
        showFragment("delete card") {
            DeleteCardFragmentFactory()
        }
    }

    private fun showDeleteBankAccountFragment() {
        showFragment("delete bank account") {
            DeleteBankAccountFragmentFactory()
        }
    }

    private fun showAddCardFragment() {
        showFragment("add card") {
            AddCardFragmentFactory()
        }
    }

    /**
     * clearBackStack is forwarded to showFragment and defaults to false. The Google Pay extra is
     * read from the intent on every call and defaults to true.
     */
    internal fun showAddPaymentMethodFragment(clearBackStack: Boolean = false) {
        showFragment("payment type", clearBackStack = clearBackStack) {
            AddPaymentMethodFragment.newInstance(
                intent.getBooleanExtra(SHOW_GOOGLE_PAY_SHEET, true)
            )
        }
    }

    private fun showBankAccountTypeFragment() {
        showFragment("bank account type") {
            BankAccountTypeFragmentFactory()
        }
    }

    private fun showRoutingNumberFragment() {
        showFragment("routing number") {
            RoutingNumberFragmentFactory()
        }
    }

    private fun showBankAccountNumberFragment() {
        showFragment("bank account number") {
            BankAccountNumberFragmentFactory()
        }
    }

    private fun showBankNameFragment() {
        showFragment("bank name") {
            BankNameFragmentFactory()
        }
    }

    /**
     * AutoResolveHelper shows any UI the task needs and delivers the outcome to the platform
     * onActivityResult. The literal 101 equals LOAD_PAYMENT_DATA_REQUEST_CODE, the code that
     * method filters on.
     */
    private fun showAddCardGoogleWallet(paymentDataTask: Task<PaymentData>) {
        // Request code for resolving the Google Pay task
        AutoResolveHelper.resolveTask(
            paymentDataTask,
            this,
            101
        )
    }

    // AutoResolveHelper answers through the platform callback, which BaseActivity does not forward.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-dispatches to the BaseActivity-style overload, whose parameter order differs, only
        // for the Google Pay request code.
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) onActivityResult(data, requestCode, resultCode)
    }

    /**
     * Acts on the result code alone. RESULT_OK records the Google Wallet choice and exits with a
     * result, RESULT_ERROR logs the status only when one can be read from the intent, and any
     * other code, such as a cancel, does nothing here.
     */
    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(data, requestCode, resultCode)

        when (resultCode) {
            RESULT_OK -> viewModel.enableGoogleWalletAndExitFlow()
            AutoResolveHelper.RESULT_ERROR -> {
                val status = AutoResolveHelper.getStatusFromIntent(data)
                if (status != null) {
                    val statusCode = status.statusCode
                    val statusMessage = status.statusMessage
                    Timber.e("Google Pay error $statusCode: ${statusMessage ?: "no status message"}")
                }
            }
        }
    }
}
