/*
 * Drives a flow that raises a user's access to the selected account using either the last four
 * SSN/FEIN characters or an activation code. The screen picks an input type, which is kept in a
 * behavior processor that defaults to SSN_FEIN. On click, the current type is read and only its
 * field is validated. A valid value is sent with the account's customer id to
 * profileDataStore.upgradeAccountAccess. Every outcome, success or UIError, is pushed to the
 * Navigator's processors, which the screen observes, and subscriptions are kept in the base
 * disposables.
 */
package com.solretia.weenergies.screens.increaseaccess

import arrow.core.Either
import arrow.core.flatMap
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class IncreaseAccessViewModel(
    accountsDataStore: AccountsDataStore,
    private val profileDataStore: ProfileDataStore,
    private val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val origin: AnalyticsConstants.PaymentOptionLocation?
) : BaseViewModel<IncreaseAccessViewModel>() {

    /**
     * Each processor carries Either<UIError, Unit>, so a screen receives success and failure on
     * the same channel.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showIncreaseAccessConfirmationScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showIncreaseAccessScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val exitIncreaseFlow = NavigatorProcessor.create<Either<UIError, Unit>>()
        val callSupportNumberDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

    val navigator = Navigator()

    /**
     * Selected-account stream, with the loading spinner handed in. It is read once per click and
     * mapped by accountNickname.
     */
    internal val currentAccount: Flowable<Either<DataError, Account>> =
        accountsDataStore.selectedAccount(loadingSpinnerViewModel)

    /**
     * Holds the latest selection. The SSN_FEIN default means firstOrError in onIncreaseAccessClick
     * always finds a value, even if nothing was ever selected.
     */
    private val inputTypeProcessor = BehaviorProcessor.createDefault<Either<DataError, IncreaseAccessInputType>>(
        IncreaseAccessInputType.SSN_FEIN.dataModelSuccess
    )

    init {
        // This runs during construction after navigator is assigned, so it must stay below that
        // field; moved above it, navigator would still be null.
        navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
    }

    val inputTypeSelected: Flowable<Either<UIError, IncreaseAccessInputType>> = inputTypeProcessor.map {
        when (it) {
            is Either.Right -> it.b.uiModelSuccess
            is Either.Left -> {
                // The General check always holds here, so a NoInternetConnection error becomes
                // NoInternet and any other DataError becomes General.
                val error: UIError = UIError.General
                // A missing connection is reported as its own error instead of the general one
                (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
            }
        }
    }

    /**
     * As a getter, each read builds a new mapped stream. The nickname falls back to displayAddress
     * when it is null.
     */
    val accountNickname: Flowable<Either<UIError, String>>
        get() = currentAccount.map {
            val nickname = it.map { account ->
                account.nickname ?: account.displayAddress
            }
            when (nickname) {
                is Either.Right -> nickname.b.uiModelSuccess
                is Either.Left -> {
                    val error: UIError = UIError.General
                    (if (nickname.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
                }
            }
        }

    /**
     * Replaces the held type, so the next click validates the field that matches it.
     */
    fun onInputTypeSelected(inputType: IncreaseAccessInputType) {
        inputTypeProcessor.onNext(inputType.dataModelSuccess)
    }

    /**
     * The analytics click is tracked before anything else, even if validation then fails. The
     * result is delivered only through showIncreaseAccessConfirmationScreen, as Right(Unit) or an
     * error.
     */
    fun onIncreaseAccessClick(ssnInput: String, activationCodeInput: String) {
        analyticsReporter.trackIncreaseAccessFinalClick(origin)

        // Takes the processor's current value once rather than following later selections.
        val disposable = inputTypeProcessor
            .firstOrError()
            .map {
                val inputTypeModel: Either<UIError, IncreaseAccessInputType> = when (it) {
                    is Either.Right -> it.b.uiModelSuccess
                    is Either.Left -> {
                        val error: UIError = UIError.General
                        (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
                    }
                }

                // A Left input type skips validation. A validation failure stays Left, so only a
                // valid (input, type) pair moves on.
                inputTypeModel.flatMap { inputType ->
                    val validatedInput = if (inputType == IncreaseAccessInputType.SSN_FEIN) {
                        validateSsnFeinInput(ssnInput)
                    } else {
                        validateActivationCodeInput(activationCodeInput)
                    }

                    validatedInput.map { input ->
                        input to inputType
                    }
                }
            }
            .flatMap {
                // A Left from validation is wrapped in Single.just and reaches the navigator
                // without any service call.
                when (it) {
                    is Either.Right -> {
                        val validatedInput = it.b.first
                        val inputType = it.b.second

                        // Uses the first account emission. The upgrade request gets the validated
                        // string and that account's customerId.
                        currentAccount.firstOrError()
                            .flatMap { accountData ->
                                accountData.flatMapSingle { account ->
                                    profileDataStore.upgradeAccountAccess(
                                        validatedInput,
                                        account.customerId
                                    )
                                }
                            }
                            .map { response ->
                                when (response) {
                                    is Either.Right -> Unit.uiModelSuccess
                                    is Either.Left -> {
                                        // UIError.General is passed as the fallback.
                                        // INVALID_SSN_ACTIVATION_CODE maps to
                                        // Last4SsnFeinIncorrect when the type is SSN_FEIN and to
                                        // ActivationCodeIncorrect when it is ACTIVATION_CODE. Any
                                        // other Apigee code gives General, which the next line
                                        // turns into NoInternet for a connection error.
                                        val error: UIError = response.a.mapApigeeError(UIError.General) { apigeeError ->
                                            when {
                                                apigeeError == ApigeeError.INVALID_SSN_ACTIVATION_CODE
                                                        && inputType == IncreaseAccessInputType.SSN_FEIN ->
                                                    UIError.Last4SsnFeinIncorrect
                                                apigeeError == ApigeeError.INVALID_SSN_ACTIVATION_CODE
                                                        && inputType == IncreaseAccessInputType.ACTIVATION_CODE ->
                                                    UIError.ActivationCodeIncorrect
                                                else -> UIError.General
                                            }
                                        }
                                        (if (response.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
                                    }
                                }
                            }
                    }
                    is Either.Left -> Single.just<Either<UIError, Unit>>(Either.left(it.a))
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = {
                    navigator.showIncreaseAccessConfirmationScreen.onNext(it)
                }
            )

        // Tracked so the request's subscription is disposed with the view model.
        disposables += disposable
    }

    /**
     * Emits the exit event with no further checks.
     */
    fun onFinishIncreaseFlow() {
        navigator.exitIncreaseFlow.onNext(uiModelUnit)
    }

    /**
     * Only signals the screen to open the support dialog.
     */
    fun callForSupport() {
        navigator.callSupportNumberDialog.onNext(uiModelUnit)
    }

    /**
     * Checks length only. For example, "123" gives a form error tagged SSN_FEIN with the
     * last_4_ssn_fein_error string, while "1234" is returned as the success value.
     */
    internal fun validateSsnFeinInput(input: String): Either<UIError, String> = if (input.length != 4) {
        UIFormValidationError(
            mutableListOf(
                UIFormValidationError.Message(
                    IncreaseAccessInputType.SSN_FEIN,
                    StringResource(R.string.last_4_ssn_fein_error)
                )
            )
        ).uiModelError
    } else {
        input.uiModelSuccess
    }

    /**
     * Only the empty string is rejected, with a form error tagged ACTIVATION_CODE. Any other
     * string passes unchanged.
     */
    internal fun validateActivationCodeInput(input: String): Either<UIError, String> = if (input.isEmpty()) {
        UIFormValidationError(
            mutableListOf(
                UIFormValidationError.Message(
                    IncreaseAccessInputType.ACTIVATION_CODE,
                    StringResource(R.string.activation_code_error)
                )
            )
        ).uiModelError
    } else {
        input.uiModelSuccess
    }
}
