/*
 * Shows one account's payment form, fills its views from view-model streams and turns navigator
 * events into screen launches or dialogs. start() puts the account id and the amount-type keyword
 * into the intent, and configureKodein reads them back to build the view model. setViewBindings
 * wires the views and tap handlers, onCreate binds the spinner and subscribes every stream, and
 * onResume asks for a refresh. Results from child screens come back through onActivityResult,
 * routed by request code to view-model callbacks. Google Pay data comes back through a completed
 * task handed to a launcher registered when the activity is built.
 */
package com.solretia.weenergies.screens.makepayment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.solretia.weenergies.R
import arrow.core.Either
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityMakePaymentBinding
import com.solretia.weenergies.screens.billdetails.AccountStatusAdapter
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import com.solretia.weenergies.screens.paymentconfirmation.PaymentConfirmationActivity
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.view.AdapterView
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.ErrorAlertDialogFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class MakePaymentActivity : BaseMvvmActivity<MakePaymentViewModel>() {

    /**
     * Each request code is distinct, so onActivityResult can tell which child screen a result came
     * from.
     */
    companion object {
        private const val REQUEST_CODE_SELECT_PAYMENT_METHOD = 1
        private const val REQUEST_CODE_ADD_PAYMENT_METHOD = 2
        private const val REQUEST_CODE_SET_AMOUNT_METHOD = 3
        private const val REQUEST_CODE_SELECT_PAYMENT_DATE = 4

        /**
         * These extra keys are shared by start(), which writes them, and configureKodein, which
         * reads them back.
         */
        private const val KEY_ACCOUNT_ID = "account_id"
        private const val PAYMENT_AMOUNT_TYPE = "payment_amount_type"

        /**
         * The amount type travels as its keyword string and is rebuilt with
         * PaymentAmountType(keyword) when the view model is created; callers that pass no type get
         * AMOUNT_DUE.
         */
        fun start(
            context: Context,
            accountId: String,
            paymentAmountType: PaymentAmountType = PaymentAmountType.AMOUNT_DUE
        ) {
            context.startActivity(
                Intent(context, MakePaymentActivity::class.java)
                    .putExtra(KEY_ACCOUNT_ID, accountId)
                    .putExtra(PAYMENT_AMOUNT_TYPE, paymentAmountType.keyword)
            )
        }
    }

    override fun Kodein.Builder.configureKodein() {
        bindViewModel {
            // Both extras are read with !!, so launching this screen without start() makes
            // building the view model throw a NullPointerException.
            MakePaymentViewModel(
                accountsDataStore = instance(),
                billDataStore = instance(),
                accountKey = intent.getStringExtra(KEY_ACCOUNT_ID)!!,
                paymentMethodsDataStore = instance(),
                dateProvider = instance(),
                transactionDataStore = instance(),
                payArrangementDataStore = instance(),
                selectedPaymentAmountType = PaymentAmountType(intent.getStringExtra(PAYMENT_AMOUNT_TYPE)!!),
                loadingSpinnerViewModel = instance(),
                analyticsReporter = instance(),
                remoteConfigService = instance(),
                googleWalletDataStore = instance(),
                userSettings = instance(),
                pushDataStore = instance(),
                ioScheduler = instance(tag = "IO_SCHEDULER")
            )
        }
    }

    override val viewModel: MakePaymentViewModel by kodein.instance()

    private lateinit var cancelButton: View

    private lateinit var totalPaymentAmountView: TextView

    private lateinit var dueDateView: TextView

    private lateinit var accountStatusList: AdapterView

    private lateinit var paymentMethodCard: PaymentItemCard
    private lateinit var paymentAmountCard: PaymentItemCard
    private lateinit var paymentDateCard: PaymentItemCard

    private lateinit var submitButton: Button

    private lateinit var convenienceFeeView: TextView
    private lateinit var convenienceFeeTooltip: ImageButton

    private lateinit var footerView: View
    private lateinit var footerCreditOrGpayView: View

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override val binding: ActivityMakePaymentBinding by viewBinding()

    /**
     * The lateinit view fields are assigned only here, so any subscriber callback that touches
     * them must run after this method.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        cancelButton = binding.toolbarCancel
        totalPaymentAmountView = binding.makePaymentTotalAmount
        dueDateView = binding.makePaymentDueDate
        accountStatusList = binding.accountStatusList
        paymentMethodCard = binding.makePaymentActionsMethod
        paymentAmountCard = binding.makePaymentActionsAmount
        paymentDateCard = binding.makePaymentActionsDate
        submitButton = binding.makePaymentSubmitButton
        convenienceFeeView = binding.makePaymentConvenienceFee
        convenienceFeeTooltip = binding.makePaymentConvenienceFeeTooltip
        footerView = binding.footer
        footerCreditOrGpayView = binding.footerCreditOrGpay

        // Cancel goes straight to goBack, while every other tap is wrapped in throttle so that
        // repeated fast taps are collapsed.
        cancelButton.setOnClickListener { onCancelClick() }
        paymentMethodCard.setOnClickListener { onPaymentCardClick() }
        paymentAmountCard.setOnClickListener { onPaymentAmountClick() }
        paymentDateCard.setOnClickListener { onPaymentDateClick() }
        submitButton.setOnClickListener { onSubmitClick() }
        convenienceFeeTooltip.setOnClickListener { onTooltipClick() }

        // toolbar may be null, so the insets adjustment is skipped when there is none.
        toolbar?.adaptTopViewToEdgeToEdge()
        submitButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spinner is bound before configure subscribes the streams.
        loadingSpinner.bind()

        configure(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Refresh runs on every resume, so the form reloads both on first display and on return
        // from any child screen or dialog activity.
        viewModel.refresh()
    }

    private fun configure(viewModel: MakePaymentViewModel) {

        // Each XLive(viewModel)() call yields a ReactiveLiveData of Either; the private subscribe
        // extension at the end of the class folds it, sending UIError to onErrorSubmitted and
        // values to the block.
        PaymentAmountHeaderLive(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) { amount ->
            totalPaymentAmountView.text = getString(amount)
        }

        SubmitEnabledLive(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) {
            submitButton.isEnabled = it
        }

        PaymentDueDateLive(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) {
            dueDateView.text =
                getString(R.string.make_payment_due_date, it)
        }

        // GONE rather than INVISIBLE, so a hidden due date also gives up its layout space.
        PaymentDueDateVisibilityLive(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) { dueDateVisible ->
            dueDateView.visibility = if (dueDateVisible) View.VISIBLE else View.GONE
        }

        ConvenienceFeeVisibleLive(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) {
            // The fee text and its tooltip button always share one visibility, driven by the same
            // boolean.
            convenienceFeeView.visibility = if (it) View.VISIBLE else View.GONE
            convenienceFeeTooltip.visibility = if (!it) View.GONE else View.VISIBLE
        }

        ConvenienceFeeTextLive(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) {
            convenienceFeeView.text = getString(it)
        }

        PaymentItemMethodLive(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) {
            paymentMethodCard.bind(it)
        }

        PaymentAmountLiveProvider(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) {
            paymentAmountCard.bind(it)
        }

        PaymentDateLiveProvider(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) {
            paymentDateCard.bind(it)
        }

        // Errors on this stream are dropped rather than reported. A new adapter is built on each
        // emission, and the list is hidden when the status list is empty.
        AccountStatusItemLive(viewModel)().subscribe(
            left = { },
            right = {
                accountStatusList.adapter = AccountStatusAdapter(
                    it, ::onDisconnectionSupportNumberClicked
                )
                accountStatusList.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            })

        // The emitted value is assigned to visibility as it is, so this stream carries a View
        // visibility constant, not a boolean.
        FooterVisibilityLive(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) {
            footerView.visibility = it
        }

        FooterCreditOrGpayVisibilityLive(viewModel)().subscribe(
            left = ::onErrorSubmitted
        ) {
            footerCreditOrGpayView.visibility = it
        }

        // Inside this block, live(selector) gives one stream of navigation events per selector,
        // each subscribed with the same error routing as the view streams above.
        with(viewModel.navigator) {
            live(ConvenienceFeeTooltipSelector).subscribe(
                left = ::onErrorSubmitted
            ) {
                TooltipActivity.start(
                    this@MakePaymentActivity,
                    it.toolbarTitle,
                    it.title,
                    it.body
                )
            }

            live(PaymentMethodSelector).subscribe(
                left = ::onErrorSubmitted
            ) {
                // The request code passed here pairs with the matching branch in onActivityResult,
                // which hands the parsed choice back to the view model.
                SelectPaymentMethodActivity.startForResult(
                    this@MakePaymentActivity, REQUEST_CODE_SELECT_PAYMENT_METHOD,
                    it.paymentMethodId, it.isAutoSelectable
                )
            }

            live(AddPaymentMethodSelector).subscribe(
                left = ::onErrorSubmitted
            ) {
                PaymentMethodsActivity.startNewCardForResult(
                    this@MakePaymentActivity,
                    false,
                    REQUEST_CODE_ADD_PAYMENT_METHOD
                )
            }

            live(PaymentAmountSelector).subscribe(
                left = ::onErrorSubmitted
            ) {
                SetPaymentAmountActivity.startForResult(
                    this@MakePaymentActivity,
                    REQUEST_CODE_SET_AMOUNT_METHOD,
                    it
                )
            }

            live(PaymentDateSelector).subscribe(
                left = ::onErrorSubmitted
            ) {
                // The event is a Triple whose parts are passed in order as first, second and
                // third.
                with(it) {
                    SelectPaymentDateActivity.startForResult(
                        this@MakePaymentActivity, first, second, third, REQUEST_CODE_SELECT_PAYMENT_DATE
                    )
                }
            }

            // This event carries a Task<PaymentData>, which makeGooglePayment waits on before
            // launching the wallet flow.
            live(GoogleWalletSelector).subscribe(
                left = ::onErrorSubmitted,
                right = this@MakePaymentActivity::makeGooglePayment
            )

            live(SubmitPaymentSelector).subscribe(
                left = ::onErrorSubmitted
            ) { params ->
                params.run {
                    // cardType is forced with !!, so a submit event without a card type throws
                    // here. methodNumber is resolved to text with getString.
                    PaymentConfirmationActivity.start(
                        this@MakePaymentActivity,
                        totalPaymentAmount,
                        paymentAmountType,
                        paidToAccount,
                        convenienceFee,
                        cardType!!,
                        paymentDate,
                        this@MakePaymentActivity.getString(methodNumber),
                        transactionId,
                        showBillDuePreferenceToggle
                    )
                }
                // This screen finishes once the confirmation is launched, so going back from the
                // confirmation does not return to this form.
                finish()
            }

            live(ScheduledPaymentConfirmationSelector).subscribe(
                left = ::onErrorSubmitted
            ) {
                AdditionalPaymentDialogFragment().show(supportFragmentManager, null)
            }

            live(CashOnlyAchBlockedSelector).subscribe(
                left = ::onErrorSubmitted
            ) {
                ErrorAlertDialogFragment(
                    this@MakePaymentActivity.getString(R.string.make_payment_cash_only_ach_error_title),
                    getString(R.string.make_payment_cash_only_ach_error_message),
                    false,
                    getString(R.string.dismiss),
                    R.drawable.ic_alert_grey_dialog
                ).show(supportFragmentManager, "Cash only ACH error dialog")
            }

            live(GoBackSelector).subscribe(
                left = ::onErrorSubmitted
            ) {
                // Going through the dispatcher means any registered back callbacks run, the same
                // as a hardware back press.
                onBackPressedDispatcher.onBackPressed()
            }

            live(PhoneNumberScreenSelector).subscribe(
                left = ::onErrorSubmitted
            ) { phoneNumber ->
                CallSupportDialogFragment(phoneNumber)
                    .show(supportFragmentManager, null)
            }
        }
    }

    /**
     * resultCode is not checked. Each branch forwards a value only when parsing yields one, so a
     * null result from a canceled child screen is dropped.
     */
    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(data, requestCode, resultCode)
        when (requestCode) {
            REQUEST_CODE_SELECT_PAYMENT_METHOD -> {
                SelectPaymentMethodActivity.parseResult(data)?.let {
                    viewModel.onPaymentMethodSelected(it)
                }
            }
            REQUEST_CODE_ADD_PAYMENT_METHOD -> {
                val paymentId = PaymentMethodsActivity.parseResult(data)
                // An empty id is treated as no new payment method and is not forwarded.
                if (paymentId.isNotEmpty()) {
                    viewModel.onPaymentMethodAdded(paymentId)
                }
            }
            REQUEST_CODE_SET_AMOUNT_METHOD -> {
                SetPaymentAmountActivity.parseResult(data)?.let {
                    viewModel.onPaymentAmountSelected(it)
                }
            }
            REQUEST_CODE_SELECT_PAYMENT_DATE -> {
                SelectPaymentDateActivity.parseResult(data)?.let {
                    viewModel.onPaymentDateSelected(it)
                }
            }
        }
    }

    /**
     * The launcher is registered while the activity is being constructed, which
     * registerForActivityResult requires to happen before the activity reaches STARTED.
     */
    private val paymentDataLauncher = registerForActivityResult(TaskResultContracts.GetPaymentData()) {
        // No payment data is passed on when the wallet returned none
        if (it != null) {
            viewModel.onGooglePaymentDataReceived(it)
        }
    }

    /**
     * The launcher takes the finished task and resolves it, showing the wallet sheet if needed;
     * any PaymentData it yields reaches the callback above.
     */
    private fun makeGooglePayment(paymentDataTask: Task<PaymentData>) {
        // The cast picks the activity-scoped listener overload, which the Play services Task
        // removes when this activity stops.
        paymentDataTask.addOnCompleteListener(this as Activity) {
            paymentDataLauncher.launch(it)
        }
    }

    /**
     * Passed by reference into AccountStatusAdapter, so the adapter's rows can report taps on the
     * disconnection support number.
     */
    internal fun onDisconnectionSupportNumberClicked() {
        throttle { viewModel.onDisconnectionSupportNumberClick() }
    }

    private fun onCancelClick() {
        viewModel.goBack()
    }

    private fun onPaymentCardClick() {
        throttle { viewModel.selectPaymentMethod() }
    }

    private fun onPaymentAmountClick() {
        throttle { viewModel.selectPaymentAmount() }
    }

    private fun onPaymentDateClick() {
        throttle { viewModel.selectPaymentDate() }
    }

    private fun onSubmitClick() {
        throttle { viewModel.startPaymentFlow() }
    }

    private fun onTooltipClick() {
        throttle { viewModel.showConvenienceFeeTooltip() }
    }

    override fun shouldRegisterForActivityResult(): Boolean = true

    @JvmName("subscribeEither")
    private fun <T> ReactiveLiveData<Either<UIError, T>>.subscribe(left: (UIError) -> Unit, right: (T) -> Unit) =
        subscribe(observer = { it.fold(left, right) })

}
