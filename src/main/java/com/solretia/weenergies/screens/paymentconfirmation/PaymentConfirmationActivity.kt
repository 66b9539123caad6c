/*
 * Shows a payment confirmation screen built from values that a caller packs into Intent extras
 * through the companion start function. Kodein builds the view model from those extras, so the
 * screen depends on start and the view model agreeing on the same extra keys. Once created, the
 * activity subscribes to a set of keyed live values from the view model and copies each success
 * into a cached view or a visibility flag; each failure goes to onErrorSubmitted. The Done button
 * and the push toggle only forward to the view model, and a navigator event from it opens the
 * dashboard.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIModelResult
import com.solretia.weenergies.databinding.ActivityPaymentConfirmationBinding
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.makepayment.PaymentAmountType
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptMarginEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.PaymentConfirmationLineItemView
import org.kodein.di.generic.instance
import org.kodein.di.Kodein
import kotlin.LazyThreadSafetyMode

class PaymentConfirmationActivity : BaseMvvmActivity<PaymentConfirmationViewModel>() {

    /**
     * Reads every extra once, when the view model binding is resolved. The amount falls back to
     * 0.0 and the toggle flag to false, but each `!!` throws if its extra is missing, so callers
     * must go through start, which sets all of them.
     */
    override fun Kodein.Builder.configureKodein() {
        bindViewModel {
            PaymentConfirmationViewModel(
                _totalPaymentAmount =
                    intent.getDoubleExtra(TOTAL_PAYMENT_AMOUNT, 0.0),
                paymentAmountType = PaymentAmountType(
                    intent.getStringExtra(PAYMENT_AMOUNT_TYPE)
                ),
                _paidToAccount = intent.getStringExtra(PAID_TO_ACCOUNT)!!,
                _convenienceFee = intent.getStringExtra(CONVENIENCE_FEE)!!,
                _cardType =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                   // From API 33 the typed overload returns the extra only if it is a CardType, or
                   // null otherwise.
                   intent.getSerializableExtra(CARD_TYPE,
                       CardType::class.java)
                } else {
                    // On older APIs the untyped call is still the only option, so the deprecation
                    // warning is suppressed here alone.
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(CARD_TYPE)
                        // A safe cast turns a value of the wrong type into null, which the `!!`
                        // after the if-expression then rejects, so both API paths fail the same
                        // way.
                        as? CardType
                })!!,
                _paymentDate = intent.getStringExtra(PAYMENT_DATE)!!,
                _transactionId = intent.getStringExtra(TRANSACTION_ID)!!,
                _lastFourDigits = intent.getStringExtra(METHOD_NUMBER)!!,
                showNotificationToggle =
                    intent.getBooleanExtra(NOTIFICATION_TOGGLE, false),
                accountsDataStore = instance(),
                pushDataStore = instance(),
                loadingSpinnerViewModel = instance(),
                analyticsReporter = instance()
            )
        }
    }

    /**
     * NONE skips locking because the binding is only touched from the main thread; it inflates on
     * first access.
     */
    override val binding: ActivityPaymentConfirmationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentConfirmationBinding.inflate(layoutInflater)
    }

    /**
     * Resolved from the Kodein binding declared in configureKodein.
     */
    override val viewModel: PaymentConfirmationViewModel by instance()
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    /**
     * These are lateinit and set only in setViewBindings; any subscriber below that fires before
     * that call would throw UninitializedPropertyAccessException.
     */
    private lateinit var amountView: TextView
    private lateinit var paidToAccountBalanceView: PaymentConfirmationLineItemView
    private lateinit var convenienceFeeView: PaymentConfirmationLineItemView
    private lateinit var paymentMethodView: PaymentConfirmationLineItemView
    private lateinit var paymentDateView: PaymentConfirmationLineItemView
    private lateinit var transactionIdView: PaymentConfirmationLineItemView
    private lateinit var statusMessageGroup: Group
    private lateinit var statusMessageView: TextView
    private lateinit var pushNotificationGroup: Group
    private lateinit var doneButton: View
    private lateinit var pushToggle: SwitchCompat

    /**
     * Caches the binding's views into the fields above, then wires the two input listeners. The
     * super call comes first so the base class does its own setup before this screen adds its own.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        amountView = binding.amount
        paidToAccountBalanceView = binding.paidToAccountBalance
        convenienceFeeView = binding.convenienceFee
        paymentMethodView = binding.paymentMethod
        paymentDateView = binding.paymentDate
        transactionIdView = binding.transactionId
        statusMessageGroup = binding.statusMessageGroup
        statusMessageView = binding.statusMessage
        pushNotificationGroup = binding.pushNotificationToggleGroup
        doneButton = binding.primaryCta
        pushToggle = binding.pushNotificationToggle

        // Listeners hold no logic; they delegate straight to the view model so that its state
        // stays the single source of truth.
        doneButton.setOnClickListener { onDoneClick() }
        pushToggle.setOnCheckedChangeListener { _, isChecked ->
            onPushNotificationToggleCheckedChange(isChecked)
        }

        // Pads the bottom call-to-action and offsets the header margin so neither sits under the
        // system bars in edge-to-edge layouts.
        binding.primaryCta.adaptBottomViewToEdgeToEdge()
        binding.header.adaptMarginEdgeToEdge()
    }

    /**
     * getOrPut returns a general live value, so each result is cast to the PublisherLiveData type
     * its factory produces; a mismatch between a key's factory and its cast would only fail at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound before the subscriptions so that loading state is shown while the values below
        // resolve.
        loadingSpinner.bind()

        // Each block follows the same pattern: get or create a live value under a text key, then
        // fold its UIModelResult, sending the left side to onErrorSubmitted and applying the right
        // side to one view. StringResource values are resolved through getString; Boolean values
        // map true to VISIBLE and false to GONE, for example false on "Convenience Fee Visible"
        // removes the fee row from layout.
        with(viewModel) {
            (getOrPut("Total Payment Amount",
                TotalPaymentAmountLive(this)) as PublisherLiveData<UIModelResult<StringResource>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { amount ->
                    amountView.text = getString(amount)
                }
            }
            (getOrPut("Paid to Account Balance",
                PaidToAccountLive(this)) as PublisherLiveData<UIModelResult<StringResource>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { balance ->
                    paidToAccountBalanceView.value = getString(balance)
                }
            }
            (getOrPut("Convenience Fee",
                ConvenienceFeeLive(this)) as PublisherLiveData<UIModelResult<StringResource>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { fee ->
                    convenienceFeeView.value = getString(fee)
                }
            }
            (getOrPut("Convenience Fee Visible",
                ConvenienceFeeVisibleLive(this)) as PublisherLiveData<UIModelResult<Boolean>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { visible ->
                    convenienceFeeView.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
            (getOrPut("Card Icon",
                CardIconLiveDataFactory(this)) as PublisherLiveData<UIModelResult<Int>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { drawable ->
                    this@PaymentConfirmationActivity.handleCardLogo(drawable)
                }
            }
            (getOrPut("Payment Date",
                PaymentDateLiveDataFactory(this)) as PublisherLiveData<UIModelResult<String>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { paymentDate ->
                    paymentDateView.value = paymentDate
                }
            }
            (getOrPut("Payment Transaction ID",
                TransactionIdLiveDataFactory(this)) as PublisherLiveData<UIModelResult<String>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { transactionId ->
                    transactionIdView.value = transactionId
                }
            }
            (getOrPut("Payment Transaction ID visible",
                TransactionIdVisibleLiveDataFactory(this)) as PublisherLiveData<UIModelResult<Boolean>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { visible ->
                    transactionIdView.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
            (getOrPut("Payment Method Number",
                PaymentNumberLiveDataFactory(this)) as PublisherLiveData<UIModelResult<String>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { methodNumber ->
                    paymentMethodView.value = methodNumber
                }
            }
            (getOrPut("Confirmation Status Message Visibility",
                StatusMessageVisibilityLive(this)) as PublisherLiveData<UIModelResult<Boolean>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { isVisible ->
                    statusMessageGroup.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
            (getOrPut("Confirmation Status Message Text",
                StatusMessageTextLive(this)) as PublisherLiveData<UIModelResult<StringResource>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { message ->
                    statusMessageView.text = getString(message)
                }
            }
            (getOrPut("Push Notification Toggle Visibility",
                PushNotificationToggleVisibilityLive(this)) as PublisherLiveData<UIModelResult<Boolean>>).subscribe { result ->
                result.fold({ onErrorSubmitted(it) }) { visible ->
                    pushNotificationGroup.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
            // Fired when the view model signals completion; it opens the dashboard from this
            // activity.
            navigator.live(NavigatorDoneLambda).subscribe {
                DashboardActivity.start(this@PaymentConfirmationActivity)
            }
        }
    }

    /**
     * A drawable of 0 is treated as no card logo. Resource ID 0 is never valid on Android, so
     * rather than passing it on, the icon is hidden; any other value is set as the payment-type
     * image.
     */
    private fun handleCardLogo(drawable: Int) {
        if (drawable != 0) {
                paymentMethodView.setPaymentTypeDrawable(drawable)
            } else {
                paymentMethodView.setPaymentTypeDrawableVisibility(View.GONE)
            }
    }

    /**
     * Completion is decided in the view model, which then emits the navigator event handled in
     * onCreate.
     */
    private fun onDoneClick() {
        viewModel.onDoneClick()
    }

    /**
     * Passes the new switch state through unchanged, so both checking and unchecking reach the
     * view model.
     */
    private fun onPushNotificationToggleCheckedChange(isToggleChecked: Boolean) {
        viewModel.togglePushNotification(isToggleChecked)
    }

    /**
     * The keys are shared by start, which writes the extras, and configureKodein, which reads
     * them; renaming one side alone would make the reader's `!!` throw.
     */
    companion object {
        private const val CARD_TYPE = "card_type"
        private const val CONVENIENCE_FEE = "convenience_fee"
        /**
         * The constant name and the stored key differ; the value carries the payment method's last
         * digits.
         */
        private const val METHOD_NUMBER = "last_four"
        private const val NOTIFICATION_TOGGLE = "notification_toggle"
        private const val PAID_TO_ACCOUNT = "paid_to_account"
        private const val PAYMENT_AMOUNT_TYPE = "payment_amount_type"
        private const val PAYMENT_DATE = "payment_date"
        private const val TOTAL_PAYMENT_AMOUNT = "total_payment_amount"
        private const val TRANSACTION_ID = "transaction_id"

        /**
         * Begins the [PaymentConfirmationActivity] with some extras.
         */
        fun start(
            activity: Activity,
            totalPaymentAmount: Double,
            paymentAmountType: PaymentAmountType,
            paidToAccount: String,
            convenienceFee: String,
            cardType: CardType,
            paymentDate: String,
            methodNumber: String,
            transactionId: String,
            showNotificationToggle: Boolean
        ) {
            // PaymentAmountType travels as its keyword string and is rebuilt with
            // PaymentAmountType(String) on the receiving side. CardType is stored as a
            // Serializable extra to match the getSerializableExtra read.
            val intent = Intent(activity, PaymentConfirmationActivity::class.java)
                .putExtra(TOTAL_PAYMENT_AMOUNT, totalPaymentAmount)
                .putExtra(PAYMENT_AMOUNT_TYPE,
                    paymentAmountType.keyword)
                .putExtra(PAID_TO_ACCOUNT, paidToAccount)
                .putExtra(CONVENIENCE_FEE, convenienceFee)
                .putExtra(PAYMENT_DATE, paymentDate)
                .putExtra(METHOD_NUMBER, methodNumber)
                .putExtra(CARD_TYPE, cardType)
                .putExtra(TRANSACTION_ID, transactionId)
                .putExtra(NOTIFICATION_TOGGLE,
                    showNotificationToggle)

            // Starts the screen from the caller's activity without result handling or flags, so it
            // is pushed onto the caller's task.
            activity.startActivity(intent)
        }
    }
}
