/*
 * Runs the screen where a user links an account to their profile, either by account number plus
 * the last four SSN/FEIN digits or by the full SSN/FEIN alone. At construction it loads the
 * profile's email and names into processors, which are later sent with the attach request.
 * modeProcessor holds the entry mode, and uiMode turns it into the UiMode that drives tooltips,
 * validation and the request. The screen must store its entries with saveScreenInformation before
 * submitProfile or onSubmitMissingLastFour, since both read only the saved triple. Submitting
 * validates the entries, then either asks for the missing last four digits or calls
 * attachAccounts, and every outcome is pushed to the navigator subjects.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.none

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.extractContractSequenceNumber
import com.solretia.weenergies.utils.extractCustomerId
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.plusAssign
import com.solretia.weenergies.utils.v
import com.solretia.weenergies.utils.withoutComplete
import com.solretia.weenergies.view.WecPhoneNumber

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Results reach the view only through the navigator subjects and the exposed streams;
 * subscriptions made here are held in disposables from BaseViewModel.
 */
class AccountSetupViewModel(
    private val profileDataStore: ProfileDataStore,
    accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<AccountSetupViewModel>() {

    /**
     * Starts as an empty string and is filled from the profile store in init; attachAccount reads
     * its value, so an attach sent before the store answers carries an empty email.
     */
    internal val emailProcessor = BehaviorProcessor.createDefault("")

    internal val firstNameProcessor = BehaviorProcessor.createDefault("")

    internal val lastNameProcessor = BehaviorProcessor.createDefault("")

    init {
        // Each lookup pushes its value into the matching processor only when the result holds one,
        // otherwise the processor keeps "". The push happens inside map, which is why onSuccess
        // does nothing.
        disposables += profileDataStore.getEmail()
            .map {
                it.map { email ->
                    emailProcessor.onNext(email)
                }
            }
            .subscribeBy(onSuccess = { })

        disposables += profileDataStore.getFirstName()
            .map {
                it.map { firstName ->
                    firstNameProcessor.onNext(firstName)
                }
            }
            .subscribeBy(onSuccess = { })

        disposables += profileDataStore.getLastName()
            .map {
                it.map { lastName ->
                    lastNameProcessor.onNext(lastName)
                }
            }
            .subscribeBy(onSuccess = { })
    }

    // Navigators

    val navigator = Navigator()

    // Flows

    private val modeProcessor: BehaviorProcessor<Mode> = BehaviorProcessor.createDefault<Mode>(Mode.FULL_ACCOUNT_NUMBER)

    /**
     * Reading falls back to FULL_ACCOUNT_NUMBER if the processor has no value; setting emits
     * through modeProcessor, so uiMode subscribers see the change at once.
     */
    var modeType: Mode
        get() = modeProcessor.value ?: Mode.FULL_ACCOUNT_NUMBER
        set(mode) {
            modeProcessor.onNext(mode)
        }

    //Info dialog
    fun onAccountNameInfoClick() {
        navigator.showInfo.onNext(
            TooltipInfo(
                R.string.name_on_bill,
                R.string.empty_string,
                R.string.account_name_on_bill_info_description_text,
                R.string.account_name_or_number_location,
                R.drawable.account_name_on_bill_info
            ).uiModelSuccess
        )
    }

    /**
     * Reads the current mode once: account-number mode explains the last four digits and SSN mode
     * the full number, matching the 4 and 9 digit counts in isTaxIdValid.
     */
    fun onLast4InfoClick() {
        disposables += uiMode
            .firstOrError()
            .map { result ->
                result.map { mode ->
                    val withAccountNumber = mode is UiWithAccountNumber
                    TooltipInfo(
                        if (withAccountNumber) R.string.last_4_ssn_fein_tooltip_title else R.string.full_ssn_fein_tooltip_title,
                        R.string.empty_string,
                        if (withAccountNumber) R.string.last_4_ssn_fein_tooltip_description else R.string.full_ssn_fein_tooltip_description,
                        R.string.empty_string,
                        R.drawable.ssn_fein_info
                    )
                }
            }
            .withoutComplete()
            .subscribe {  navigator.showInfo.onNext(it) }
    }

    fun onAccountNumberInfoClick() {
        navigator.showInfo.onNext(
            TooltipInfo(
                R.string.bank_account_number_tooltip_title,
                R.string.empty_string,
                R.string.account_info_description_text,
                R.string.account_name_or_number_location,
                R.drawable.account_number_icon
            ).uiModelSuccess
        )

    }

    /**
     * Holds the last saved name, account number and tax id; it is none until saveScreenInformation
     * runs and again after clearScreenInformation, and while none a submit does nothing.
     */
    private val savedInputProcessor = BehaviorProcessor.createDefault<Option<Triple<String, String, String>>>(none())

    fun saveScreenInformation(nameValue: String, accountNumber: String, lastFour: String) {
        savedInputProcessor.onNext(Some(v(nameValue, accountNumber, lastFour)))
    }

    fun clearScreenInformation() {
        savedInputProcessor.onNext(none())
    }

    /**
     * When nothing is saved this emits three empty strings, so the screen gets blank fields
     * instead of no value.
     */
    val screenInfo: Flowable<Either<UIError, Triple<String,String,String>>> = savedInputProcessor
        .map { saved -> saved.fold({ Triple("", "", "") }, { it }) }
        .map { it.uiModelSuccess }

    fun onSupportClick() {
        navigator.showSupportNumber.onNext(WecPhoneNumber.TECHNICAL_SUPPORT.uiModelSuccess)
    }

    fun cancel() {
        navigator.close.onNext(uiModelUnit)
    }

    /**
     * Takes the current mode once, flips it between the two values and feeds the result back into
     * modeProcessor; the subscription is kept in disposables.
     */
    fun switchMode() {
        modeProcessor
            .firstElement()
            .map { if (it == Mode.FULL_SSN_NUMBER) Mode.FULL_ACCOUNT_NUMBER else Mode.FULL_SSN_NUMBER }
            .withoutComplete()
            .doOnSubscribe { disposables += it }
            .subscribe(modeProcessor)
    }

    /**
     * Each Mode maps to exactly one UiMode, and this emits on every mode change, starting with the
     * default account-number mode.
     */
    val uiMode: Flowable<Either<UIError, UiMode>> by lazy {
        modeProcessor
            .map { mode ->
                val uiMode: UiMode = when (mode) {
                    Mode.FULL_ACCOUNT_NUMBER -> UiWithAccountNumber
                    Mode.FULL_SSN_NUMBER -> UiWithoutAccountNumber
                }
                uiMode.uiModelSuccess
            }
    }

    private val accountCount = accountsDataStore
        .getAccountKeys()
        .map { result -> result.map { it.size } }

    /**
     * Builds a new Single on each read. Any failure loading the account keys becomes
     * UnableToAddAccountGeneric; zero keys selects the first-account text, while for example two
     * keys select the additional-account text.
     */
    val descriptionSetupMessage: Single<Either<UIError, StringResource>> get() {
        return accountCount
            .map { result -> result.mapLeft<UIError> { UIError.UnableToAddAccountGeneric } }
            .map {
                it.map { count ->
                    StringResource(
                        if (count == 0) R.string.account_setup_description_first_account
                        else R.string.account_setup_description_additional_account
                    )
                }
            }
    }

    // Actions

    fun submitProfile() = addProfile(false)

    /**
     * Used after the missing-last-four prompt: passing true skips the tax id check and sends
     * includesSsnOrTaxId as false.
     */
    fun onSubmitMissingLastFour() = addProfile(true)

    /**
     * Reads the saved entries once; if none was saved, map does nothing and no request is made.
     */
    private fun addProfile(withTaxIdMissing: Boolean) {
        disposables += savedInputProcessor
            .firstOrError()
            .subscribe { it ->
                it.map { (name, accountNumber, taxId) ->
                    addProfile(name, accountNumber, taxId, withTaxIdMissing)
                }
            }
    }

    val lastFourMissingPromptScreenParameters: Flowable<Either<UIError, PromptScreenViewDecorator.Parameters>> get() =
        Flowable.just(PromptScreenViewDecorator.Parameters(
            toolbarVisibility = 8,
            illustrationId = R.drawable.ic_missing_lastfour,
            largeHeaderResource = StringResource(R.string.lastfour_missing_header),
            bodyTextResource = StringResource(R.string.lastfour_ssn_fein_missing_message),
            primaryButtonTextId = R.string.lastfour_ssn_fein_missing_button
        ).uiModelSuccess)


    /**
     * Runs two chains on the same first uiMode value with complementary filters, so only one goes
     * on: the prompt chain when the mode is valid and the predicate holds, the submit chain
     * otherwise. Example: account mode, tax id "" and taxIdNotNeeded false goes to the prompt; the
     * same entries with taxIdNotNeeded true go to submit.
     */
    internal fun addProfile(name: String, accountNumber: String, taxId: String, taxIdNotNeeded: Boolean) {
        // The missing last four prompt is shown instead of submitting when no tax id was entered
        val showLastFour: (UiMode) -> Boolean = { mode ->
            mode is UiWithAccountNumber && !taxIdNotNeeded && taxId.isEmpty()
        }
        // Checks only the name and account number, passing none for the tax id because it is the
        // missing part; both subjects then receive the same success or error.
        disposables += uiMode
            .firstOrError()
            .filter { it.fold({ false }, showLastFour) }
            .map { validateInput(it, name, accountNumber, none()) }
            .map { either -> either.map { Unit } }
            .subscribe {
                navigator.showLastFourMissing.onNext(it)
                navigator.nextClicked.onNext(it.map { accountNumber })
            }
        // Passes an error mode or any case where no prompt is needed; the tax id is checked unless
        // taxIdNotNeeded is set.
        disposables += uiMode
            .firstOrError()
            .filter { it.fold({ true }, { mode -> !showLastFour(mode) }) }
            .map { validateInput(it, name, accountNumber, if (taxIdNotNeeded) none() else Some(taxId)) }
            .flatMap {
                // Only valid entries reach the network; a validation error goes straight to the
                // subjects without calling attachAccounts.
                when(it){
                    is Either.Right -> Maybe.just(it.b)
                        .attachAccount(name, accountNumber, taxId, !taxIdNotNeeded)
                        .map { result -> validateResult(result) }
                        .flatMap(AddProfileErrorTransformer(this))

                    is Either.Left ->  Maybe.just(Either.left(it.a))
                }
            }
            .subscribe {
                // Both navigators get the same outcome; submit carries the attached customer id and
                // nextClicked the entered account number on success.
                navigator.submit.onNext(it.map(CustomerIdOrEmpty))
                navigator.nextClicked.onNext(it.map { accountNumber })
            }
    }

    /**
     * Builds the attach request from the entered values and the profile processors, then turns the
     * store's Single into a Maybe so it can join the flatMap in addProfile.
     */
    private fun Maybe<UiMode>.attachAccount(
        name: String,
        accountNumber: String,
        taxId: String,
        includesSsnOrTaxId: Boolean
    ) = flatMap {
        val isWithAccount = it is UiWithAccountNumber
        // In SSN mode the contract sequence number and customer id are sent as null, so the
        // account number field is ignored.
        val contractSequenceNumber = if (isWithAccount) extractContractSequenceNumber(accountNumber) else null
        val customerId = if (isWithAccount) extractCustomerId(accountNumber) else null
        val guessType = it.toGuessType()
        // In SSN mode only digits of the tax id are sent, so "123-45-6789" becomes "123456789"; in
        // account mode the tax id is sent as entered.
        profileDataStore
            .attachAccounts(
                billingName = name,
                contractSequenceNumber = contractSequenceNumber,
                customerId = customerId,
                guessType = guessType,
                ssnOrTaxId = if (isWithAccount) taxId else taxId.filter(Char::isDigit),
                includesSsnOrTaxId = includesSsnOrTaxId,
                primaryEmail = emailProcessor.value!!,
                firstName = firstNameProcessor.value!!,
                lastName = lastNameProcessor.value!!
            )
            .toMaybe()
            .monitoredBy(loadingSpinnerViewModel)
    }

    /**
     * An error mode passes through unchanged. For a valid mode, the name must be non-empty, the
     * account number must fit the mode, and the tax id must fit the mode when one is given.
     */
    private fun validateInput(
        input: Either<UIError, UiMode>,
        name: String,
        account: String,
        taxId: Option<String>
    ): Either<UIError, UiMode> = when (input) {
        is Either.Right -> {
            val uiMode = input.b
            val validName = name.isNotEmpty()
            val validAccountNumber = isAccountNumValid(uiMode, account)
            // none means the tax id is not checked, which is how the prompt chain and the
            // missing-last-four submit skip it.
            val validTaxId = taxId.fold({true}, { isTaxIdValid(uiMode, it) })

            if (!validName || !validAccountNumber || !validTaxId) {
                // Adds one message per failed field, keyed by its view id; for example an empty
                // name and account "123" in account mode give two messages, name_error and
                // account_error.
                val errorList = mutableListOf<UIFormValidationError.Message<Int>>()
                if (!validName) {
                    errorList.add(UIFormValidationError.Message(R.id.name_error, StringResource(R.string.name_error)))
                }
                if (!validAccountNumber) {
                    errorList.add(
                        UIFormValidationError.Message(
                            R.id.account_error,
                            StringResource(R.string.account_number_error)
                        )
                    )
                }
                if (!validTaxId) {
                    // The tax id message follows the mode, so it names either the last four digits
                    // or the full number.
                    val taxIdErrorMessage = when (uiMode) {
                        is UiWithAccountNumber -> R.string.last_4_ssn_fein_error
                        is UiWithoutAccountNumber -> R.string.full_ssn_fein_error
                    }
                    errorList.add(UIFormValidationError.Message(R.id.last_four_error, StringResource(taxIdErrorMessage)))
                }
                UIFormValidationError(errorList).uiModelError
            } else {
                input.b.uiModelSuccess
            }
        }
        is Either.Left -> input.a.uiModelError
    }

    /**
     * SSN mode never asks for an account number, so it always passes; in account mode,
     * "1234-5678-9012-345" passes because it has 15 digits once non-digits are dropped.
     */
    private fun isAccountNumValid(mode: UiMode, it: String) = when (mode) {
        is UiWithoutAccountNumber -> true
        is UiWithAccountNumber -> it.filter(Char::isDigit).length == 15
    }

    /**
     * Counts only digits, so "12-3456789" meets the 9 needed in SSN mode, and "12a34" meets the 4
     * needed in account mode.
     */
    private fun isTaxIdValid(mode: UiMode, it: String): Boolean {
        return it.filter(Char::isDigit).length == when (mode) {
            is UiWithAccountNumber -> 4
            is UiWithoutAccountNumber -> 9
        }
    }

    /**
     * Success passes through. A missing connection becomes NoInternet, and any other data error
     * goes through mapApigeeError with ApigeeErrorToUiErrorMapper and UnableToAddAccountGeneric as
     * the fallback.
     */
    internal fun<T> validateResult(result: Either<DataError, T>): Either<UIError, T> = when (result) {
        is Either.Right -> result.b.uiModelSuccess
        is Either.Left -> {
            val error = result.a
            val noInternet = error is DataError.NoInternetConnection
            val updatedUiError = if (noInternet) {
                UIError.NoInternet
            } else {
                error.mapApigeeError(UIError.UnableToAddAccountGeneric, ApigeeErrorToUiErrorMapper)
            }
            val newUiError = if (noInternet && updatedUiError is UIError.General) UIError.NoInternet else updatedUiError
            newUiError.uiModelError
        }
    }

    /**
     * @property showFromAddAccount Default false. True if helper was accessed from Add Account Flow. False if helper was accessed from home screen of onboarding.
     * */
    var showFromAddAccount: Boolean = false
    var numAttempts: Int = 0

    /**
     * FULL_ACCOUNT_NUMBER is the default and maps to UiWithAccountNumber; FULL_SSN_NUMBER maps to
     * UiWithoutAccountNumber.
     */
    enum class Mode {
        FULL_ACCOUNT_NUMBER,
        FULL_SSN_NUMBER
    }
}
