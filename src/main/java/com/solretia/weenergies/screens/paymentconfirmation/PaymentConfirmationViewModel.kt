/*
 * Backs the payment confirmation screen. Each constructor value is shown to the view as a
 * single-item Flowable wrapped in a success Either, and a few of them are formatted or turned into
 * visibility flags. A BehaviorProcessor holds the push notification switch, which
 * togglePushNotification updates. onDoneClick reads the switch once. When the switch is on, it
 * syncs the push token and patches the bill due preference before emitting the outcome on
 * navigator.done. Toggle calls must come before the done click to affect it.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.extensions.list.foldable.firstOrNone
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.dataModelUnit
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContactRequest
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.models.PaymentMethodType
import com.solretia.weenergies.screens.datastore.patchSelectedAccountPreferences
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.screens.makepayment.PaymentAmountType
import com.solretia.weenergies.uimodels.uiPaymentCardType
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.withoutComplete
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class PaymentConfirmationViewModel(
    private val _totalPaymentAmount: Double,
    private val paymentAmountType: PaymentAmountType,
    private val _paidToAccount: String,
    private val _convenienceFee: String,
    private val _cardType: CardType,
    private val _paymentDate: String,
    private val _transactionId: String,
    private val _lastFourDigits: String,
    private val showNotificationToggle: Boolean,
    private val accountsDataStore: AccountsDataStore,
    private val pushDataStore: PushDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<PaymentConfirmationViewModel>() {

    val navigator = Navigator()

    /**
     * Starts as false, so a done click with no toggle skips the patch. Because a BehaviorProcessor
     * replays its latest value, firstOrError in onDoneClick reads whatever was last toggled.
     */
    private val enablePushNotification: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess)

    /**
     * Only Right values are mapped, so a data error passes through unchanged. A successful list is
     * reduced to its first BILL_DUE preference, or None when there is no such entry.
     */
    private fun getBillDuePreference(): Flowable<Either<DataError, Option<AccountPreference>>> =
        accountsDataStore.selectedAccountPreferences(loadingSpinnerViewModel).map { modelEither ->
            modelEither.map { preferenceList ->
                preferenceList.filter { it.type == NotificationType.BILL_DUE }.firstOrNone()
            }
        }

    private fun getPatchPreferencesRequest(): Single<Either<DataError, Unit>> {
        // Adds the push token contact to the bill due preference's existing contacts
        val myStuff: Flowable<Either<DataError, Option<PatchAccountPreferencesRequest.ModifyPreferenceDto>>> = Flowable.combineLatest(
            pushDataStore.syncTokenWithContactMethod().withoutComplete(),
            getBillDuePreference(),
            Either.combine2 { tokenContact: ContactMethod, preferenceOption: Option<AccountPreference> ->
                preferenceOption.map { billAccountPreference ->
                    val list = billAccountPreference.contacts?.map {
                        NotificationContactRequest(
                            it.channel,
                            it.contactSequenceNumber
                        )
                    }?.toMutableList() ?: mutableListOf()
                    list += (NotificationContactRequest(
                        NotificationChannel.PUSH,
                        tokenContact.id
                    ))
                    // The request keeps the id and type of the existing preference, so it modifies
                    // that preference rather than creating a new one.
                    PatchAccountPreferencesRequest.ModifyPreferenceDto(
                        billAccountPreference.id,
                        billAccountPreference.type,
                        list,
                        null
                    )
                }
            })
        // A missing bill due preference becomes DataError.Unknown and no patch is sent. Otherwise
        // the single modify request is patched, and the loading spinner tracks the whole chain.
        return myStuff.firstOrError().flatMap { modelEither ->
            modelEither.flatMapSingle { option ->
                when (option) {
                    is None -> Single.just(DataError.Unknown.dataModelError)
                    is Some -> accountsDataStore.patchSelectedAccountPreferences(listOf(option.t))
                }
            }
        }.monitoredBy(loadingSpinnerViewModel)
    }

    /**
     * Uses the no-symbol format, while the paid-to and fee amounts below use the symbol format.
     */
    val totalPaymentAmount: Flowable<Either<UIError, StringResource>>
        get() = Flowable.just(
            StringResource(
                R.string.usd_format_no_symbol,
                _totalPaymentAmount
            ).uiModelSuccess
        )

    val paidToAccount: Flowable<Either<UIError, StringResource>>
        get() = Flowable.just(
            StringResource(
                R.string.usd_format,
                _paidToAccount.toDouble()
            ).uiModelSuccess
        )

    /**
     * A blank or unparsable fee shows as 0.0. A blank fee is also hidden by convenienceFeeVisible,
     * but a non-blank fee such as "abc" stays visible and shows 0.0.
     */
    val convenienceFee: Flowable<Either<UIError, StringResource>>
        get() = Flowable.just(StringResource(R.string.usd_format, _convenienceFee.toDoubleOrNull() ?: 0.0).uiModelSuccess)

    val convenienceFeeVisible: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just(_convenienceFee.isNotBlank().uiModelSuccess)

    /**
     * The when covers every PaymentMethodType. Bank payments get 0 instead of a card image id.
     */
    val cardIconResId: Flowable<Either<UIError, Int>>
        get() = Flowable.just(when (_cardType.type) {
            PaymentMethodType.CARD, PaymentMethodType.GOOGLE -> _cardType.uiPaymentCardType.getImageId()
            PaymentMethodType.BANK -> 0
        }.uiModelSuccess)

    val paymentDate: Flowable<Either<UIError, String>>
        get() = Flowable.just(_paymentDate.uiModelSuccess)

    /**
     * A blank transaction id hides its row, but transactionId still emits the blank string.
     */
    val transactionIdVisible: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just(_transactionId.isNotBlank().uiModelSuccess)

    val transactionId: Flowable<Either<UIError, String>>
        get() = Flowable.just(_transactionId.uiModelSuccess)

    val paymentNumber: Flowable<Either<UIError, String>>
        get() = Flowable.just(_lastFourDigits.uiModelSuccess)

    /**
     * True for exactly the two amount types that get a non-empty message in statusMessageText.
     * Every other type is hidden and gets StringResource.EMPTY.
     */
    val statusMessageVisibility: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just((paymentAmountType == PaymentAmountType.MIN_AMOUNT_DUE
                || paymentAmountType == PaymentAmountType.DOWN_PAYMENT).uiModelSuccess)

    val statusMessageText: Flowable<Either<UIError, StringResource>>
        get() = Flowable.just(
            when (paymentAmountType) {
                PaymentAmountType.MIN_AMOUNT_DUE -> StringResource(
                    R.string.payment_confirmation_disconnection_cancellation_message
                )
                PaymentAmountType.DOWN_PAYMENT -> StringResource(
                    R.string.payment_confirmation_down_payment_message
                )
                else -> StringResource.EMPTY
            }.uiModelSuccess
        )

    val pushNotificationToggleVisibility: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just(showNotificationToggle.uiModelSuccess)

    /**
     * Only records the choice. Nothing is sent until onDoneClick.
     */
    fun togglePushNotification(isToggled: Boolean) {
        enablePushNotification.onNext(isToggled.dataModelSuccess)
    }

    fun onDoneClick() {
        // Analytics is tracked first, so it runs even when the patch later fails.
        analyticsReporter.trackPaymentConfirmationClose()
        // The subscription is kept in disposables. Only the current switch value is taken. With
        // true the patch runs, and with false an immediate unit success is emitted.
        disposables += enablePushNotification.firstOrError().flatMap { modelEither ->
            modelEither.flatMapSingle { shouldPatch ->
                if (shouldPatch) {
                    getPatchPreferencesRequest()
                } else {
                    Single.just(dataModelUnit)
                }
            }
        }.map { modelEither ->
            when (modelEither) {
                is Either.Right -> modelEither.b.uiModelSuccess
                is Either.Left -> {
                    // A failed patch or sync maps to UIError.NoInternet when the data error is
                    // NoInternetConnection, and to UIError.General for every other error.
                    val error: UIError = UIError.General
                    (if (modelEither.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
                }
            }
        }.subscribeBy(
            onSuccess = { navigator.done.onNext(it) }
        )
    }

    /**
     * done receives one Either per completed done click, carrying either success or the mapped UI
     * error.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val done = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
