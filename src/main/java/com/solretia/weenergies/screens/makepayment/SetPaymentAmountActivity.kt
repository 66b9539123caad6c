/*
 * Lets the user pick which amount to pay (full amount due, minimum due, down payment or a typed
 * other amount) and returns that choice to the launching screen. startForResult packs the launch
 * model into Intent extras, configureKodein reads the same keys back to build the view model, and
 * parseResult decodes the returned Intent. setViewBindings caches views and routes clicks to the
 * view model. onCreate applies the view model's fixed values once, then subscribes to its streams
 * and navigator events. A save event sets RESULT_OK with the amount and type keyword and finishes,
 * while a form validation error shows under the other-amount field.
 */
package com.solretia.weenergies.screens.makepayment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.asStringResource
import com.solretia.weenergies.databinding.ActivitySetPaymentAmountBinding
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import com.solretia.weenergies.screens.overview.PaymentArrangementMpoDialogFragment
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.DollarWithCentsFormatter
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.setStringResource
import com.solretia.weenergies.utils.showKeyboard

import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import org.threeten.bp.LocalDate

/**
 * Fragment tag under which the payment arrangement dialog is added to the support fragment
 * manager.
 */
private const val PAYMENT_ARRANGEMENT_DIALOG_TAG = "pa_dialog"

class SetPaymentAmountActivity : BaseMvvmActivity<SetPaymentAmountViewModel>() {

    private lateinit var convenienceFeeLabel: TextView
    private lateinit var convenienceFeeTooltipIcon: ImageView

    private lateinit var amountDueRadioButton: RadioButton
    private lateinit var amountDueAmount: TextView

    private lateinit var minimumAmountRadioButton: RadioButton
    private lateinit var minimumAmountDueAmount: TextView
    private lateinit var minimumAmountDueGroup: Group

    private lateinit var downPaymentRadioButton: RadioButton
    private lateinit var downPaymentDueAmount: TextView
    private lateinit var downPaymentDueGroup: Group

    private lateinit var otherAmountRadioButton: RadioButton
    private lateinit var otherAmountEditText: EditText
    private lateinit var otherAmountLine: View
    private lateinit var otherAmountError: TextView
    private lateinit var otherAmountContainer: View

    private lateinit var footerMessageView: TextView

    private lateinit var saveButton: View

    /**
     * Inflated on first access and reused afterwards; NONE mode skips locking, so that first
     * access must not happen from two threads at once.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySetPaymentAmountBinding.inflate(layoutInflater)
    }

    /**
     * Resolved from Kodein through the binding declared in configureKodein, which builds the view
     * model from this activity's Intent extras.
     */
    override val viewModel: SetPaymentAmountViewModel by instance()

    /**
     * Assigns every lateinit view field and wires the clicks; onCreate and the click handlers read
     * these fields, so using them before this method runs throws
     * UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        // Map views
        convenienceFeeLabel = binding.convenienceFee
        convenienceFeeTooltipIcon = binding.convenienceFeeTooltipIcon

        amountDueRadioButton = binding.amountDueRadioButton
        amountDueAmount = binding.amountDueAmount

        minimumAmountRadioButton = binding.minimumAmountDueRadioButton
        minimumAmountDueAmount = binding.minimumAmountDueAmount
        minimumAmountDueGroup = binding.minimumAmountDueGroup

        downPaymentRadioButton = binding.downPaymentDueRadioButton
        downPaymentDueAmount = binding.downPaymentDueAmount
        downPaymentDueGroup = binding.downPaymentDueGroup

        otherAmountRadioButton = binding.otherAmountRadioButton
        otherAmountEditText = binding.otherAmountAmount
        otherAmountLine = binding.otherAmountLine
        otherAmountError = binding.otherAmountError
        otherAmountContainer = binding.otherAmountContainer

        footerMessageView = binding.footerMessage

        saveButton = binding.toolbarSave

        // Bind actions
        convenienceFeeTooltipIcon.setOnClickListener { onConvenienceFeeTooltipIconClick() }

        // The radio button and its amount label select the same type, so a tap anywhere on the row
        // has the same effect; the checked state is redrawn from the view model stream, not set
        // here.
        amountDueRadioButton.setOnClickListener { onAmountDueSelected() }
        amountDueAmount.setOnClickListener { onAmountDueSelected() }

        minimumAmountDueAmount.setOnClickListener { onMinimumAmountDueSelected() }
        minimumAmountRadioButton.setOnClickListener { onMinimumAmountDueSelected() }

        downPaymentDueAmount.setOnClickListener { onDownPaymentDueSelected() }
        downPaymentRadioButton.setOnClickListener { onDownPaymentDueSelected() }

        otherAmountRadioButton.setOnClickListener { onOtherAmountSelected() }
        // The container takes the tap rather than the EditText, which configureOtherAmountEditText
        // makes non-clickable.
        otherAmountContainer.setOnClickListener { onOtherAmountSelected() }

        saveButton.setOnClickListener { onSaveClick() }

        // The edge-to-edge adjustment runs only when a toolbar exists.
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the subscriptions below, so the dollar formatter is already attached when a
        // max-length filter is appended and any starting other amount is written into the field.
        configureOtherAmountEditText()


        // These values are fixed when the view model is built, so they are applied once here; only
        // the live streams further down update the screen afterwards.
        with(viewModel) {
            // The fee label and its tooltip icon share one flag, which the view model sets only
            // for non-bank payment methods.
            convenienceFeeLabel.visibility = if (convenienceFeeVisible) View.VISIBLE else View.GONE
            convenienceFeeTooltipIcon.visibility = if (convenienceFeeVisible) View.VISIBLE else View.GONE

            // Amount due can be visible yet disabled: a card payment with 0.30 due is above zero
            // but not above the 0.50 card minimum.
            amountDueRadioButton.isEnabled = amountDueEnabled
            amountDueAmount.isEnabled = amountDueEnabled

            amountDueRadioButton.visibility = if (amountDueVisible) View.VISIBLE else View.GONE
            amountDueAmount.visibility = if (amountDueVisible) View.VISIBLE else View.GONE
            amountDueAmount.text = getString(amountDueText)

            minimumAmountDueGroup.visibility = if (showMinimumAmountDue) View.VISIBLE else View.GONE
            minimumAmountRadioButton.isEnabled = isMinimumAmountDueEnabled
            minimumAmountDueAmount.isEnabled = isMinimumAmountDueEnabled
            minimumAmountDueAmount.text = getString(minimumAmountDueText)

            // The footer is empty text when neither a down-payment nor a minimum due date applies.
            footerMessageView.text = getString(footerMessageText)

            // Down payment
            downPaymentDueGroup.visibility = if (showDownPaymentDue) View.VISIBLE else View.GONE
            downPaymentDueAmount.text = getString(downPaymentDueText)

            // Caps input at the length of the payment limit written as dollars with grouping and
            // cents. In an English locale a 2500.0 limit gives "$2,500.00", so the cap is 9
            // characters. The filter is appended to the existing filters rather than replacing
            // them.
            live("Set other amount's max length") { otherAmountMaxLength }.subscribe {
                when (it) {
                    is Either.Right -> {
                        val maxLength = it.b
                        otherAmountEditText.filters += InputFilter.LengthFilter(maxLength)
                    }
                    is Either.Left -> {
                        val error = it.a
                        onErrorSubmitted(error)
                    }
                }
            }

            live("Set the convenience fee amount") { convenienceFeeText }.subscribe {
                when (it) {
                    is Either.Right -> {
                        val amount = it.b
                        // The fee string from the data store is inserted into the convenience-fee
                        // text template.
                        convenienceFeeLabel.text = getString(R.string.set_amount_convenience_fee, amount)
                    }
                    is Either.Left -> {
                        val error = it.a
                        onErrorSubmitted(error)
                    }
                }
            }

            live("payment amount type selected") { paymentAmountTypeSelected }.subscribe {
                when (it) {
                    is Either.Right -> {
                        val amountType = it.b

                        // Each check compares against the single emitted type, so exactly one of
                        // the four buttons ends up checked.
                        amountDueRadioButton.isChecked = amountType == PaymentAmountType.AMOUNT_DUE
                        minimumAmountRadioButton.isChecked = amountType == PaymentAmountType.MIN_AMOUNT_DUE
                        downPaymentRadioButton.isChecked = amountType == PaymentAmountType.DOWN_PAYMENT
                        otherAmountRadioButton.isChecked = amountType == PaymentAmountType.OTHER_AMOUNT

                        // The keyboard opens on the other-amount field whenever that type becomes
                        // selected and closes for any other type.
                        if (amountType == PaymentAmountType.OTHER_AMOUNT) {
                            showKeyboard(otherAmountEditText)
                        } else {
                            hideKeyboard()
                        }
                    }
                    is Either.Left -> {
                        val error = it.a
                        onErrorSubmitted(error)
                    }
                }
            }

            // A starting value exists only when the screen was opened with OTHER_AMOUNT selected,
            // and then it is the launch custom amount formatted as dollars.
            liveMaybe("Other amount already set") { otherAmountInitialValue }.subscribe {
                if (it != null) {
                    when (it) {
                        is Either.Right -> {
                            val stringResource = it.b

                            otherAmountEditText.setStringResource(stringResource)
                        }
                        is Either.Left -> {
                            val error = it.a
                            onErrorSubmitted(error)
                        }
                    }
                }
            }

            // The field accepts edits only while the other-amount type is selected.
            live("Other Amount Enabled") { otherAmountTextEnabled }.subscribe {
                when (it) {
                    is Either.Right -> {
                        val isEnabled = it.b
                        otherAmountEditText.isEnabled = isEnabled
                    }
                    is Either.Left -> {
                        val error = it.a
                        onErrorSubmitted(error)
                    }
                }
            }
        }


        // Navigator events are actions pushed by the view model; each subscription below turns one
        // into a screen change or a result.
        val navigator = viewModel.navigator

        navigator.live(ConvenienceFeeTooltipPublisher).subscribe {
            when (it) {
                is Either.Right -> {
                    val data = it.b
                    TooltipActivity.start(
                        this,
                        data.toolbarTitle,
                        data.title,
                        data.body
                    )
                }
                is Either.Left -> {
                    onErrorSubmitted(it.a)
                }
            }
        }

        navigator.live(ShowPayArrangementDialogPublisher).subscribe {
            when (it) {
                is Either.Right -> {
                    // The dialog's Boolean answer goes back to the view model, which starts the
                    // pay-arrangements flow only for true; the subscription below then opens that
                    // flow.
                    showPaymentArrangementDialog { goToPAClicked ->
                        viewModel.onPayArrangementsDialogAction(goToPAClicked)
                    }
                }
                is Either.Left -> {
                    onErrorSubmitted(it.a)
                }
            }
        }

        navigator.live(LaunchPayArrangementsFlowPublisher).subscribe {
            when (it) {
                is Either.Right -> {
                    DashboardActivity.startPayArrangementEnrollFlow(this)
                }
                is Either.Left -> {
                    onErrorSubmitted(it.a)
                }
            }
        }

        navigator.live(SaveAmountPublisher).subscribe {
            when (it) {
                is Either.Right -> {
                    // data.first is the amount to pay and data.second the payment type keyword, as
                    // produced by the view model's validateInput.
                    val data = it.b

                    hideKeyboard(currentFocus)
                    val returnIntent = createReturnIntent(
                        amountDue = data.first.toDouble(),
                        paymentAmountTypeKeyword = data.second
                    )
                    // RESULT_OK plus the two extras is what parseResult reads in the calling
                    // screen; finish then returns control there.
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
                is Either.Left -> {
                    // Routed through handleUiError rather than onErrorSubmitted, so that a form
                    // validation error is shown inline under the other-amount field.
                    handleUiError(it.a)
                }
            }
        }
    }

    // Hide keyboard if shown
    override fun onPause() {
        super.onPause()

        hideKeyboard()
    }

    /**
     * Only forwards to the view model, which looks up the payment method type before any tooltip
     * opens.
     */
    private fun onConvenienceFeeTooltipIconClick() = throttle {
        viewModel.onConvenienceFeeTooltipIconClick()
    }

    /**
     * Each selection handler only pushes a type into the view model; radio states, field
     * enablement and the keyboard all follow from the resulting stream.
     */
    private fun onAmountDueSelected() {
        viewModel.onAmountTypeSelected(PaymentAmountType.AMOUNT_DUE)
    }

    private fun onMinimumAmountDueSelected() {
        viewModel.onAmountTypeSelected(PaymentAmountType.MIN_AMOUNT_DUE)
    }

    private fun onDownPaymentDueSelected() {
        viewModel.onAmountTypeSelected(PaymentAmountType.DOWN_PAYMENT)
    }

    private fun onOtherAmountSelected() {
        viewModel.onAmountTypeSelected(PaymentAmountType.OTHER_AMOUNT)
    }

    /**
     * The raw text, including any dollar sign and commas, is sent as is; the view model keeps only
     * its digits and reads them as cents.
     */
    private fun onSaveClick() = throttle {
        viewModel.onSaveClick(otherAmountEditText.text.toString())
    }

    /**
     * Each call shows a new dialog fragment and subscribes to its value stream, keeping that
     * subscription in disposables with the activity's other subscriptions.
     */
    private fun showPaymentArrangementDialog(callback: (Boolean) -> Unit) {
        val frag = PaymentArrangementMpoDialogFragment()
        frag.show(supportFragmentManager, PAYMENT_ARRANGEMENT_DIALOG_TAG)

        val callbackDisposable = frag.value.subscribe {
            callback(it)
        }
        disposables += callbackDisposable
    }

    private fun configureOtherAmountEditText() {
        otherAmountEditText.addFilteringListener(DollarWithCentsFormatter)

        // With click and long-click off, touches do not act on the field directly; the container
        // handles selection instead.
        otherAmountEditText.isClickable = false
        otherAmountEditText.isLongClickable = false

        // isContextClickable exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            otherAmountEditText.isContextClickable = false
        }
    }

    /**
     * Validation errors activate the underline and show their message under the field; any other
     * error clears that inline state and goes to the general handler.
     */
    private fun handleUiError(error: UIError) {
        hideKeyboard()
        when (error) {
            is UIFormValidationError<*> -> {
                otherAmountLine.isActivated = true
                otherAmountError.visibility = View.VISIBLE
                otherAmountError.text = getString(error.asStringResource)
            }
            else -> {
                otherAmountLine.isActivated = false
                otherAmountError.visibility = View.GONE
                onErrorSubmitted(error)
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Kodein
    // ------------------------------------------------------------------------------------------

    override fun Kodein.Builder.configureKodein() {
        // Reads back the extras written by startForResult under the same keys; missing numbers and
        // flags fall back to zero or false.
        bindViewModel<SetPaymentAmountViewModel> {
            val amountDue = intent.getFloatExtra(AMOUNT_DUE, 0.0f)
            val customAmount = intent.getFloatExtra(CUSTOM_AMOUNT, 0.0f)

            val isBank = intent.getBooleanExtra(IS_BANK, false)
            // The payment amount type and payment method id are required: if either extra is
            // absent, !! throws NullPointerException when the view model is created.
            val paymentAmountType = PaymentAmountType(intent.getStringExtra(PAYMENT_AMOUNT_TYPE)!!)

            val paymentMethodsDataStore: PaymentMethodsDataStore = instance()
            val loadingSpinnerViewModel: LoadingSpinnerViewModel = instance()

            val paymentMethodId = intent.getStringExtra(PAYMENT_METHOD_ID)!!
            val isMinAmountEnabled = intent.getBooleanExtra(MIN_AMOUNT_ENABLED, false)
            val minAmountDue = intent.getDoubleExtra(MIN_AMOUNT_DUE, 0.0)
            // Dates travel as LocalDate.toString text, which LocalDate.parse reads back; an absent
            // extra gives a null date.
            val minAmountDueDate = intent.getStringExtra(MIN_AMOUNT_DUE_DATE)?.let { LocalDate.parse(it) }
            val showPayArrangementDialog = intent.getBooleanExtra(SHOW_PAY_ARRANGEMENT_DIALOG, false)
            val downPayment = intent.getDoubleExtra(DOWN_PAYMENT_DUE, 0.0)
            val isDownPaymentEnabled = intent.getBooleanExtra(DOWN_PAYMENT_ENABLED, false)
            val downPaymentDueDate = intent.getStringExtra(DOWN_PAYMENT_DUE_DATE)?.let { LocalDate.parse(it) }

            // Arguments are positional and must follow the constructor order: the min-amount and
            // down-payment enabled flags become showMinimumAmountDue and showDownPaymentDue, and
            // the dialog flag comes last.
            SetPaymentAmountViewModel(
                amountDue, customAmount, isBank, paymentAmountType, paymentMethodsDataStore, loadingSpinnerViewModel,
                paymentMethodId, isMinAmountEnabled, minAmountDue, minAmountDueDate, downPayment,
                isDownPaymentEnabled, downPaymentDueDate, showPayArrangementDialog)
        }

        bindViewModel(factory = OverviewDisconnectionsDialogViewModelCreator)
    }

    companion object {
        /**
         * Packs the launch model into extras under the private keys below, sending dates as
         * strings or null; configureKodein reads them back with the same keys.
         */
        fun startForResult(
            activity: BaseActivity,
            requestCode: Int,
            launchPaymentAmountUiModel: LaunchPaymentAmountUiModel) {

            val intent = Intent(activity, SetPaymentAmountActivity::class.java)
                .putExtra(AMOUNT_DUE, launchPaymentAmountUiModel.accountAmountDue)
                .putExtra(CUSTOM_AMOUNT, launchPaymentAmountUiModel.customAmount)
                .putExtra(IS_BANK, launchPaymentAmountUiModel.isBankAccount)
                .putExtra(PAYMENT_AMOUNT_TYPE, launchPaymentAmountUiModel.paymentAmountTypeSelected.keyword)
                .putExtra(PAYMENT_METHOD_ID, launchPaymentAmountUiModel.paymentMethodId)
                .putExtra(MIN_AMOUNT_ENABLED, launchPaymentAmountUiModel.isMinAmountEnabled)
                .putExtra(MIN_AMOUNT_DUE, launchPaymentAmountUiModel.minAmountDue)
                .putExtra(MIN_AMOUNT_DUE_DATE, launchPaymentAmountUiModel.minAmountDueDate?.toString())
                .putExtra(SHOW_PAY_ARRANGEMENT_DIALOG, launchPaymentAmountUiModel.showPayArrangementDialog)
                .putExtra(DOWN_PAYMENT_ENABLED, launchPaymentAmountUiModel.isDownPaymentEnabled)
                .putExtra(DOWN_PAYMENT_DUE, launchPaymentAmountUiModel.downPayment)
                .putExtra(DOWN_PAYMENT_DUE_DATE, launchPaymentAmountUiModel.downPaymentDueDate?.toString())

            activity.startActivityForResult(requestCode, intent)
        }

        /**
         * Returns null when there is no result Intent; otherwise it pairs the returned type
         * keyword with the amount, which defaults to 0.0 when absent.
         */
        fun parseResult(data: Intent?): PaymentAmount? {

            return data?.let {
                val paymentAmountType = PaymentAmountType(data.getStringExtra(PAYMENT_AMOUNT_TYPE))
                val returnAmountToPay = data.getDoubleExtra(RETURN_AMOUNT_TO_PAY, 0.0)

                PaymentAmount(returnAmountToPay, paymentAmountType)
            }
        }

        /**
         * Builds the result that parseResult decodes, under the same amount and type keys.
         */
        fun createReturnIntent(amountDue: Double, paymentAmountTypeKeyword: String): Intent {
            return Intent()
                .putExtra(RETURN_AMOUNT_TO_PAY, amountDue)
                .putExtra(PAYMENT_AMOUNT_TYPE, paymentAmountTypeKeyword)
        }

        private const val AMOUNT_DUE = "amount_due"
        private const val CUSTOM_AMOUNT = "custom_amount"
        private const val IS_BANK = "is_bank"
        /**
         * This key carries the selected type both into the screen and back out in the result.
         */
        private const val PAYMENT_AMOUNT_TYPE = "return_payment_amount_type"
        private const val PAYMENT_METHOD_ID = "payment_method_id"

        private const val RETURN_AMOUNT_TO_PAY = "return_amount_to_pay"

        private const val MIN_AMOUNT_ENABLED = "min_amount_enabled"
        private const val MIN_AMOUNT_DUE = "min_amount_due"
        private const val MIN_AMOUNT_DUE_DATE = "min_amount_due_date"
        private const val SHOW_PAY_ARRANGEMENT_DIALOG = "show_pay_arrangement_dialog"

        private const val DOWN_PAYMENT_ENABLED = "down_payment_enabled"
        private const val DOWN_PAYMENT_DUE = "down_payment_due"
        private const val DOWN_PAYMENT_DUE_DATE = "down_payment_due_date"
    }
}
