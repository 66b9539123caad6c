/*
 * Drives the add-card screen: it checks the card, zip and holder name locally, then submits the
 * card through PaymentMethodsDataStore and turns any failure into a UIError for the view. The
 * outcome of each attempt, either the new card's id or an error, is pushed to
 * navigator.leaveAddCardProcess. loadingSpinnerViewModel watches each submission chain. The three
 * input processors record field edits through the changed callbacks, while addCard checks only the
 * arguments it is given.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.stripe.android.model.Card
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.StripeErrorData
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.datastore.mapStripeError
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

private const val EMPTY_STRING = ""

class AddCardViewModel constructor(
    private val paymentMethodsDataStore: PaymentMethodsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<AddCardViewModel>() {

    /**
     * BehaviorProcessor replays its latest value to each new subscriber, so a default is available
     * before the user types anything.
     */
    private val zipCodeInput = BehaviorProcessor.createDefault(EMPTY_STRING.dataModelSuccess)
    private val cardHolderNameInput = BehaviorProcessor.createDefault(EMPTY_STRING.dataModelSuccess)
    /**
     * This holds whether the card is valid, not the Card object itself, and starts as false until
     * a card is entered.
     */
    private val cardInput = BehaviorProcessor.createDefault(false.dataModelSuccess)

    val navigator = Navigator()

    /**
     * Each read of this property builds a new Flowable that emits one fixed message and completes.
     */
    val headerMessageText: Flowable<Either<UIError, StringResource>>
        get() = Flowable.just(
            StringResource(R.string.add_card_accepted_cards_message).uiModelSuccess
        )

    fun onCancelClick() {
        // This uses the same channel that addCard uses to send the saved card's id, so an empty
        // string here means the user left without adding a card.
        navigator.leaveAddCardProcess.onNext(EMPTY_STRING.uiModelSuccess)
    }

    fun onNicknameTooltipIconClick() {
        navigator.launchNicknameTooltipActivity.onNext(uiModelUnit)
    }

    /**
     * Starts from a Single of Unit so that validation, submission and error mapping all run in one
     * chain under the spinner; the subscription is kept in disposables, and its success value,
     * whether an id or an error, goes to the navigator.
     */
    fun addCard(card: Card?, cardHolderZip: String, cardHolderName: String, cardNickname: String) {
        disposables += Single.just(uiModelUnit)
            .map { validateUiCard(card, cardHolderZip, cardHolderName) }
            .flatMap {
                // A validation failure is passed on unchanged and no network call is made.
                when (it) {
                    is Either.Left -> Single.just(Either.left(it.a))
                    is Either.Right -> {
                        // Validation returns Right only when card is non-null, because a null card
                        // adds an error message. The caller's Card instance is changed in place to
                        // carry the zip and name.
                        card!!.apply {
                            addressZip = cardHolderZip
                            name = cardHolderName
                        }

                        paymentMethodsDataStore.submitCard(card, cardNickname)
                            .map<Either<UIError, String>> { when (it) {
                                    is Either.Left -> {
                                        val dataError = it.a
                                        // Any Apigee code not listed here, and the default, map to
                                        // a connectivity error. For example,
                                        // UNACCEPTABLE_CARD_BRAND produces an error that carries
                                        // the card's brand.
                                        val apigeeError = dataError.mapApigeeError(UIError.AddCardStripeConnectivity) { error ->
                                            when (error) {
                                                ApigeeError.UNACCEPTABLE_CARD_BRAND -> UIError.AddCardUnacceptableBrand(card.brand)
                                                ApigeeError.UNACCEPTABLE_INTERNATIONAL_CARD_BRAND -> UIError.AddCardInternationalUnsupported
                                                else -> UIError.AddCardStripeConnectivity
                                            }
                                        }
                                        // The Apigee-derived error is passed to mapStripeError
                                        // along with the mapping for Stripe decline codes.
                                        val uiError = dataError.mapStripeError(apigeeError) { stripeError ->
                                            when (stripeError) {
                                                StripeErrorData.CARD_DECLINED -> UIError.AddCardDeclined
                                                StripeErrorData.EXPIRED_CARD -> UIError.AddCardExpired
                                                // All number, CVC, PIN, zip and expiry-year problems
                                                // collapse into the single "unable to validate"
                                                // error.
                                                StripeErrorData.INCORRECT_CVC,
                                                StripeErrorData.INCORRECT_NUMBER,
                                                StripeErrorData.INCORRECT_PIN,
                                                StripeErrorData.INCORRECT_ZIP,
                                                StripeErrorData.INVALID_EXPIRY_YEAR,
                                                StripeErrorData.INVALID_NUMBER,
                                                StripeErrorData.INVALID_PIN -> UIError.AddCardUnabletoValidate
                                                StripeErrorData.PROCESSING_ERROR -> UIError.AddCardUnabletoAdd
                                                else -> UIError.General
                                            }
                                        }
                                        // A general error caused by a missing connection is shown as "no internet"
                                        (if (dataError is DataError.NoInternetConnection && uiError is UIError.General) UIError.NoInternet else uiError)
                                            .uiModelError
                                    }
                                    is Either.Right -> it.b.id.uiModelSuccess
                                }
                            }
                    }
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = {
                    navigator.leaveAddCardProcess.onNext(it)
                }
            )
    }

    /**
     * Collects every failing field instead of stopping at the first one, so each inline error view
     * can show at once. The zip check counts characters only, so "12a45" passes and "1234" fails.
     */
    private fun validateUiCard(card: Card?, cardHolderZip: String, cardHolderName: String): Either<UIError, Any> {
        val zipValid = cardHolderZip.length == 5
        val holdingNameValid = cardHolderName.isNotEmpty()

        val errorMessages = mutableListOf<UIFormValidationError.Message<Int>>()
        if (card == null) errorMessages += UIFormValidationError.Message(R.id.invalid_card_inline_error, StringResource(R.string.card_invalid))
        if (!zipValid) errorMessages += UIFormValidationError.Message(R.id.invalid_zip_code_inline_error, StringResource(R.string.card_invalid_zip_code))
        if (!holdingNameValid) errorMessages += UIFormValidationError.Message(R.id.invalid_name_inline_error, StringResource(R.string.card_invalid_name))

        // For example, a null card, zip "1234" and name "" produce one form error holding three
        // messages. Valid input returns Unit on the Right side.
        return if (errorMessages.isNotEmpty()) UIFormValidationError(errorMessages).uiModelError else uiModelUnit
    }

    fun zipCodeChanged(zipCode: String) {
        zipCodeInput.onNext(zipCode.dataModelSuccess)
    }

    fun cardHolderNameChanged(cardHolderName: String) {
        cardHolderNameInput.onNext(cardHolderName.dataModelSuccess)
    }

    fun cardInputChanged(card: Card?) {
        // A null card counts as invalid; otherwise the result comes from the card's own
        // validateCard.
        cardInput.onNext((card?.validateCard() ?: false).dataModelSuccess)
    }

    /**
     * Holds the two one-way navigation channels the view subscribes to: leaving the flow and
     * opening the nickname tooltip.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val leaveAddCardProcess: NavigatorProcessor<Either<UIError, String>> = NavigatorProcessor.create()
        val launchNicknameTooltipActivity: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
