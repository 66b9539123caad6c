/*
 * Holds the values the payment-amount screen was launched with and turns them into display flags,
 * formatted text and reactive streams. The current choice lives in a BehaviorProcessor that starts
 * from the launch type, or from OTHER_AMOUNT when amount due is not payable. The checked-type and
 * field-enabled streams are mapped from that processor. Limits and the convenience fee come from
 * PaymentMethodsDataStore, monitored by the loading spinner. On save, the choice and the limit are
 * combined once and validated, and a success goes out on Navigator.saveAmount for the activity to
 * return.
 */
package com.solretia.weenergies.screens.makepayment

import androidx.annotation.VisibleForTesting
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.toUiFormValidationError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.PaymentMethodType
import com.solretia.weenergies.uimodels.UIConvenienceFeeTooltip
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.numericFormatFullYear
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDate

/**
 * Smallest chargeable amounts, 0.50 for cards and 0.01 for bank accounts, used both to enable the
 * fixed options and to validate a typed other amount.
 */
const val MIN_AMOUNT_CHARGE_CREDIT = 0.50F
const val MIN_AMOUNT_CHARGE_BANK = 0.01F

class SetPaymentAmountViewModel(
    @VisibleForTesting internal val amountDue: Float,
    private val customAmount: Float,
    private val isBank: Boolean,
    private val selectedPaymentAmountType: PaymentAmountType,
    private val paymentMethodsDataStore: PaymentMethodsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val paymentMethodId: String,
    val showMinimumAmountDue: Boolean,
    @VisibleForTesting internal val minimumAmountDue: Double,
    minimumAmountDueDate: LocalDate?,
    @VisibleForTesting internal val downPaymentAmountDue: Double,
    val showDownPaymentDue: Boolean,
    downPaymentAmountDueDate: LocalDate?,
    showPayArrangementDialog: Boolean,
) : BaseViewModel<SetPaymentAmountViewModel>() {

    val navigator: Navigator = Navigator()

    /**
     * Enabled only when strictly above the minimum: a card payment with exactly 0.50 due is
     * disabled, while a bank payment with 0.02 due is enabled.
     */
    val amountDueEnabled = if (!isBank) amountDue > MIN_AMOUNT_CHARGE_CREDIT else amountDue > MIN_AMOUNT_CHARGE_BANK

    val amountDueVisible = amountDue > 0.0f

    /**
     * The right side of the comparison is the whole if-expression, so the threshold follows the
     * method type; a card minimum due of 0.50 leaves the option disabled even when shown.
     */
    val isMinimumAmountDueEnabled =
        showMinimumAmountDue && minimumAmountDue > if (isBank) MIN_AMOUNT_CHARGE_BANK else MIN_AMOUNT_CHARGE_CREDIT

    /**
     * Holds the current selection and replays the latest value to each new subscriber. When amount
     * due is not payable, OTHER_AMOUNT overrides the launch selection, so the screen opens on the
     * typed amount.
     */
    private val selectedAmountType: BehaviorProcessor<Either<DataError, PaymentAmountType>> =
        BehaviorProcessor.createDefault(
            if (!amountDueEnabled) {
                PaymentAmountType.OTHER_AMOUNT.dataModelSuccess
            } else {
                selectedPaymentAmountType.dataModelSuccess
            }
        )

    /**
     * Runs in declaration order after navigator above is set, and pushes the dialog event only
     * when the launcher asked for it.
     */
    init {
        if (showPayArrangementDialog) {
            navigator.showPayArrangementDialog.onNext(uiModelUnit)
        }
    }

    val convenienceFeeVisible = !isBank

    val amountDueText = StringResource(R.string.usd_format, amountDue)

    val minimumAmountDueText: StringResource = StringResource(R.string.usd_format, minimumAmountDue)

    /**
     * When both apply, the down-payment due date takes precedence over the minimum due date; if
     * neither has a date, the footer is empty.
     */
    val footerMessageText = when {
        showDownPaymentDue && downPaymentAmountDueDate != null -> {
            StringResource(
                R.string.set_amount_down_payment_due_date,
                downPaymentAmountDueDate.numericFormatFullYear()
            )
        }
        showMinimumAmountDue && minimumAmountDueDate != null -> {
            StringResource(
                R.string.set_amount_minimum_amount_due_date,
                minimumAmountDueDate.numericFormatFullYear()
            )
        }
        else -> StringResource.EMPTY
    }

    val downPaymentDueText: StringResource = StringResource(R.string.usd_format, downPaymentAmountDue)

    val paymentAmountTypeSelected: Flowable<Either<UIError, PaymentAmountType>> =
        selectedAmountType.map { selectedAmountTypeDataModel ->
            selectedAmountTypeDataModel.toUiModel()
        }

    /**
     * True only while OTHER_AMOUNT is selected; a data error passes through as a UI error instead.
     */
    val otherAmountTextEnabled: Flowable<Either<UIError, Boolean>> =
        selectedAmountType.map { selectedAmountTypeDataModel ->
            selectedAmountTypeDataModel
                .map { it == PaymentAmountType.OTHER_AMOUNT }
                .toUiModel()
        }

    /**
     * A getter, so every read calls the data store again: once when otherAmountMaxLength is built
     * and again on each save click. Bank payments use the ACH limit and all others the card limit.
     */
    private val paymentLimitAmount: Flowable<Either<DataError, Double>>
        get() = (if (isBank)
            paymentMethodsDataStore.getAchLimit()
        else
            paymentMethodsDataStore.getCardLimit())
            .toFlowable()
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * A getter over the launch values only. It yields the custom amount as dollars when the screen
     * opened on OTHER_AMOUNT and completes empty otherwise, even if the user later selects that
     * type.
     */
    val otherAmountInitialValue: Maybe<Either<UIError, StringResource>>
        get() = if (selectedPaymentAmountType == PaymentAmountType.OTHER_AMOUNT) {
            Maybe.just(StringResource(R.string.usd_format, customAmount).uiModelSuccess)
        } else {
            Maybe.empty()
        }

    /**
     * Maps the limit to the length of its dollar text: a limit of 1000.0 formats as "$1,000.00",
     * giving 9. String.format here uses the default locale, so the separators and the length
     * follow it.
     */
    val otherAmountMaxLength = paymentLimitAmount.map { paymentAmount ->
        paymentAmount.toUiModel()
    }.map { paymentAmount ->
        paymentAmount.map { String.format("$%,1.2f", it).length }
    }.monitoredBy(loadingSpinnerViewModel)

    /**
     * A fetch error becomes NoInternet or General through toUiModel.
     */
    val convenienceFeeText = paymentMethodsDataStore.getConvenienceFee()
        .toFlowable()
        .map { convenienceFeeDataModel ->
            convenienceFeeDataModel.toUiModel()
        }.monitoredBy(loadingSpinnerViewModel)

    /**
     * Looks up the payment method, reduces it to its card type and launches the matching tooltip
     * for CARD or GOOGLE; any other type, a null card type or a lookup error produces no event.
     */
    fun onConvenienceFeeTooltipIconClick() {
        disposables += paymentMethodsDataStore.getPaymentMethod(paymentMethodId)
            .monitoredBy(loadingSpinnerViewModel)
            .map { paymentMethodDataModel ->
                paymentMethodDataModel.map { it.cardType?.type }
            }.subscribeBy(
                onSuccess = { paymentMethodAction ->
                    when (paymentMethodAction) {
                        is Either.Right -> {
                            when (paymentMethodAction.b) {
                                PaymentMethodType.CARD -> navigator.launchConvenienceFeeTooltip.onNext(
                                    UIConvenienceFeeTooltip.CREDIT_CARD.uiModelSuccess
                                )
                                PaymentMethodType.GOOGLE -> navigator.launchConvenienceFeeTooltip.onNext(
                                    UIConvenienceFeeTooltip.GOOGLE_PAY.uiModelSuccess
                                )
                                else -> Unit
                            }
                        }
                        is Either.Left -> Unit
                    }
                }
            )
    }

    /**
     * Every stream mapped from selectedAmountType re-emits, which is how the activity updates the
     * radio buttons, keyboard and field state.
     */
    fun onAmountTypeSelected(paymentAmountType: PaymentAmountType) {
        selectedAmountType.onNext(paymentAmountType.dataModelSuccess)
    }

    /**
     * Declining the dialog does nothing; only true starts the pay-arrangements flow.
     */
    fun onPayArrangementsDialogAction(goToPaymentArrangements: Boolean) {
        if (goToPaymentArrangements) {
            navigator.launchPayArrangementsFlow.onNext(uiModelUnit)
        }
    }

    /**
     * The typed text is reduced to its digits and read as cents, so "$1,234.56" becomes 123456 and
     * then 1234.56. Empty text or text without digits gives 0, which fails the minimum check when
     * OTHER_AMOUNT is selected.
     */
    fun onSaveClick(otherAmountString: String) {
        // combineLatest waits until both the selected type and the limit have emitted. Only the
        // first combined value is used, so each click validates once and pushes saveAmount at
        // most once.
        disposables += Flowable.combineLatest(
            selectedAmountType,
            paymentLimitAmount,
            combine2(Either.Companion) { paymentAmountType, paymentLimitAmount ->
                val otherAmount = if (otherAmountString.isNotEmpty()) {
                    (otherAmountString.filter { it.isDigit() }.toFloatOrNull() ?: 0f) / 100
                } else 0f

                // The amount comes from the launch values for the fixed types and from the typed
                // text only for OTHER_AMOUNT; the limit is carried along for validation.
                Triple(
                    when (paymentAmountType) {
                        PaymentAmountType.AMOUNT_DUE -> amountDue
                        PaymentAmountType.MIN_AMOUNT_DUE -> minimumAmountDue.toFloat()
                        PaymentAmountType.OTHER_AMOUNT -> otherAmount
                        PaymentAmountType.DOWN_PAYMENT -> downPaymentAmountDue.toFloat()
                    },
                    paymentAmountType,
                    paymentLimitAmount
                )
            }
        ).take(1).map { selectedAmountTypeDataModel ->
            selectedAmountTypeDataModel
                .map { it.uiModelSuccess }
                .toUiModel()
                .map { dailyLimitAmountUiModel ->
                    dailyLimitAmountUiModel.validateInput()
                }
        }.subscribeBy(
            onNext = { validateInput ->
                validateInput.map { navigator.saveAmount.onNext(it) }
            }
        )
    }

    /**
     * Checks run in order and apply only to OTHER_AMOUNT. With a card, 0.30 gives the credit
     * minimum error; with a bank account, 0.00 gives the bank error; with a 500.0 limit, 600.0
     * gives the greater-than error naming the limit as dollars. Every other case, including the
     * fixed types, succeeds with the amount and the type's keyword, and an incoming error is
     * passed on unchanged.
     */
    @VisibleForTesting
    internal fun Either<UIError, Triple<Float, PaymentAmountType, Double>>.validateInput(): Either<UIError, Pair<Float, String>> =
        when (this) {
            is Either.Right -> when {
                b.second == PaymentAmountType.OTHER_AMOUNT && !isBank && b.first < MIN_AMOUNT_CHARGE_CREDIT -> {
                    StringResource(R.string.set_amount_less_than_error_credit)
                        .toUiFormValidationError()
                        .uiModelError
                }
                b.second == PaymentAmountType.OTHER_AMOUNT && isBank && b.first < MIN_AMOUNT_CHARGE_BANK -> {
                    StringResource(R.string.set_amount_less_than_error_bank)
                        .toUiFormValidationError()
                        .uiModelError
                }
                b.second == PaymentAmountType.OTHER_AMOUNT && b.first > b.third -> {
                    StringResource(
                        R.string.set_amount_greater_than_error,
                        StringResource(R.string.usd_format, b.third)
                    )
                        .toUiFormValidationError()
                        .uiModelError
                }
                else -> {
                    Pair(b.first, b.second.keyword).uiModelSuccess
                }
            }
            is Either.Left -> {
                a.uiModelError
            }
        }

    /**
     * One processor per action the activity performs for the view model; the activity subscribes
     * to each through navigator.live.
     */
    class Navigator : BaseNavigator<Navigator>() {

        val saveAmount = NavigatorProcessor.create<Either<UIError, Pair<Float, String>>>()
        val launchConvenienceFeeTooltip =
            NavigatorProcessor.create<Either<UIError, UIConvenienceFeeTooltip>>()
        val launchPayArrangementsFlow = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showPayArrangementDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}

// Maps a data result to a UI result; a missing connection becomes UIError.NoInternet, any other error UIError.General.
private fun <T> Either<DataError, T>.toUiModel(): Either<UIError, T> = when (this) {
    is Either.Right -> b.uiModelSuccess
    is Either.Left -> (if (a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
}
