/*
 * Runs the stop-service flow for the selected account. It loads contact details, address and
 * eligibility, then collects the requester's phone and email, a forwarding address (from a Places
 * pick or a PO box), a stop date with an optional backup date or appointment slot, and access
 * instructions. It finishes by creating a service order, updating the mailing address and sending
 * a confirmation email. Input arrives through the on...Click and on...Change methods, which push
 * values into BehaviorProcessors; screens read Flowable, Single and Maybe getters built from those
 * processors, with DataError turned into UIError. Navigation is done by pushing events into the
 * nested Navigator. Mutable fields such as accountValue, canAutocompleteValue, isMarryEligible and
 * marryingDefaultDate are set by earlier steps and read at submit, so the steps must run in flow
 * order.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.google.android.libraries.places.api.model.Place
import com.kizitonwose.calendarview.utils.yearMonth
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.models.AffectedPremiseServiceRequest
import com.solretia.weenergies.models.MailingAddress
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.NewMailingAddress
import com.solretia.weenergies.models.PremiseService
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.StopServiceEligibleResult
import com.solretia.weenergies.models.StopServiceEmailConfirmationBody
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.datastore.getCustomer
import com.solretia.weenergies.screens.datastore.selectedAccountKey
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.formatYYYYMMDDWithDashes
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.has5DigitsAtEnd
import com.solretia.weenergies.utils.isEmailValid
import com.solretia.weenergies.utils.isPhoneValid
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDate
import java.time.YearMonth
import timber.log.Timber

/**
 * profileDataStore and contactMethodsDataStore are only used while properties and the init block
 * are set up, so they are not kept as fields. isWPS picks the submitted-screen wording in
 * getStopServiceRequestSubmittedContent. Every request wrapped with monitoredBy reports to
 * loadingSpinnerViewModel.
 */
class StopServiceViewModel(
    profileDataStore: ProfileDataStore,
    internal val accountsDataStore: AccountsDataStore,
    internal val moveOrdersDataStore: MoveOrdersDataStore,
    internal val isWPS: Boolean,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter,
    contactMethodsDataStore: ContactMethodsDataStore
) : BaseViewModel<StopServiceViewModel>() {

    val navigator = Navigator()

    /**
     * A value of true means the current text failed validation. Neither processor has a default,
     * so streams that combine them emit nothing until both text handlers have run at least once.
     */
    private val invalidEmailProcessor = BehaviorProcessor.create<Either<DataError, Boolean>>()
    private val invalidPhoneProcessor = BehaviorProcessor.create<Either<DataError, Boolean>>()

    /**
     * Holds the nickname shown in the location field. It starts as "" and is replaced by init's
     * selected-account lookup or by onLocationSelected.
     */
    internal val selectedAccount: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")
    /**
     * Holds the account key used by every per-account request. Readers take its current value
     * through firstOrError or .value, so a call made before init's lookup finishes uses "".
     */
    private val selectedAccountId: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")

    /**
     * Holds the phone and email that go into the review, the submitted order and the confirmation
     * email. Both start as "" and are seeded in init from contacts and profile.
     */
    internal val phoneNumberProcessor: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")
    internal val emailProcessor: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")

    /**
     * The no-instructions checkbox state, the instructions text shown on review, and whether typed
     * instructions are non-empty. accessInstructionsButtonEnabled combines the first and last of
     * these.
     */
    private val noInstructionsCheckedProcessor = BehaviorProcessor.createDefault(false)
    private val accessInstructionsTextProcessor = BehaviorProcessor.createDefault("")
    private val instructionsButtonEnabledProcessor = BehaviorProcessor.createDefault(false)

    /**
     * Holds the chosen stop date as an org.threeten.bp.LocalDate, while selectedStopDate holds a
     * java.time copy. It has no default, so stopDateButtonEnabled starts false, and
     * getCanAutocomplete and submit depend on a date having been pushed.
     */
    internal val stopDateProcessor = BehaviorProcessor.create<org.threeten.bp.LocalDate>()
    /**
     * Holds the optional backup stop date. Its presence decides backupStopDateVisibility, and it
     * fills backMoveFromDate in the confirmation email.
     */
    private val backupStopDateProcessor = BehaviorProcessor.create<org.threeten.bp.LocalDate>()
    /**
     * Holds the chosen appointment slot. When it is set, submit uses its begin time and
     * appointmentType instead of midnight on the stop date.
     */
    internal val timeSlotProcessor: BehaviorProcessor<TimeSlots> = BehaviorProcessor.create()

    /**
     * Holds the forwarding address. It is built by onPlaceSelected for a street address, or
     * replaced by a US PO-box address in onMailingAddressNextClick.
     */
    internal val addressProcessor: BehaviorProcessor<Address> = BehaviorProcessor.create()
    private val poBoxCheckedProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Hold the validation flags for the two PO-box fields. They have no default, so
     * mailingAddressNextButtonEnabled waits for both text handlers before leaving its initial
     * false.
     */
    private val invalidPoBoxNumberProcessor = BehaviorProcessor.create<Either<DataError, Boolean>>()

    private val invalidPoBoxCityStateZipCodeProcessor =
        BehaviorProcessor.create<Either<DataError, Boolean>>()
    /**
     * Holds the available service dates, which are published elsewhere and read by
     * appointmentTimesAvailable and datesResult.
     */
    internal val availableDatesProcessor = BehaviorProcessor.create<Either<DataError, ServiceDates>>()

    /**
     * Set to true when the forwarding address is outside the US or the contact update fails, and
     * shown through getMailingAddressErrorVisibility.
     */
    internal val mailingAddressErrorProcessor = BehaviorProcessor.createDefault(false)

    /**
     * Holds the latest typed access instructions. instructionsTextBackup keeps that text while the
     * no-instructions box is checked so it can be restored.
     */
    private var instructionsText = ""

    private var instructionsTextBackup = ""

    private var appointmentTime: String? = null

    /**
     * Records the step name passed to onCancelStopServiceClick, which onExitClick later reports to
     * analytics.
     */
    private var exitStep = ""

    /**
     * Stays null until decided. It is set to true on the marrying-date path of onNextClick and to
     * the data store's answer in onSelectDateListNextButtonClick. Submit reads it to pick "NA"
     * instructions and the "AC" code.
     */
    internal var canAutocompleteValue: Boolean? = null

    /**
     * Filled from the stop-service status and eligibility in onNextClick. Until then all three are
     * null, and the comparisons with == true or == false treat null as neither.
     */
    private var isMarryEligible: Boolean? = null
    private var marryingDefaultDate: LocalDate? = null
    private var isEligibleForStop: Boolean? = null

    /**
     * Filled in init from the account's display address. formattedAddress keeps only the first
     * line, and splitAddress holds each line separately for the confirmation email.
     */
    internal var fullAddress: String = ""
    internal var customerName: String? = null
    internal var formattedAddress: String? = null
    internal var accountValue: Account? = null
    internal var splitAddress: List<String>? = null
    /**
     * Holds the eligibility results for the account. Submit builds one PremiseService per entry,
     * so this must hold a value before onSubmitCreateServiceRequestClick.
     */
    internal val stopEligibilityListProcessor = BehaviorProcessor.create<List<StopServiceEligibleResult>>()

    /**
     * Starts true and is set to false on the first mailing-address tap, so that tap is reported to
     * analytics once per view model.
     */
    private val canTrackAnalytics = BehaviorProcessor.createDefault(true)

    init {
        // Pushed during construction so the flow opens on the confirm-info screen. This block runs
        // before the property initializers declared below it, so it may only use members declared
        // above it.
        navigator.showConfirmInfoFragment.onNext(uiModelUnit)
        // Seeds the nickname and account id from the data store's selected account. A Left leaves
        // both at "", and later per-account requests then run with "".
        disposables += accountsDataStore.selectedAccountKey().firstOrError().monitoredBy(
            loadingSpinnerViewModel
        )
            .subscribeBy(onSuccess = { selectedAccountKeyEither ->
                when (selectedAccountKeyEither) {
                    is Either.Right -> {
                        val selectedAccountKey = selectedAccountKeyEither.b
                        selectedAccount.onNext(selectedAccountKey.nonNullNickname)
                        selectedAccountId.onNext(selectedAccountKey.accountKey)
                    }
                    is Either.Left -> {
                    }
                }
            })

        // Makes a second, separate read of the selected account that fetches the full Account to
        // get its display address. It runs in parallel with the lookup above.
        disposables += accountsDataStore.selectedAccountKey().firstOrError()
            .flatMap { selectedAccountKeyEither ->
                selectedAccountKeyEither.flatMapSingle { selectedAccountKey ->
                    accountsDataStore.getAccount(selectedAccountKey.accountKey)
                }
            }.monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { accountEither ->
                accountEither.map { account ->
                    formattedAddress = account.displayAddress.substringBefore("\r")
                    // The display address with its lines, for example "A St\r\nC S 12345". This
                    // is reused in the call-customer-service text.
                    fullAddress = account.displayAddress
                    // With the example above, split("\r\n") gives ["A St", "C S 12345"] and
                    // substringBefore("\r") gives "A St".
                    splitAddress = account.displayAddress.split("\r\n")
                }
            })

        // The first phone contact method seeds the phone field. None leaves it "".
        disposables += contactMethodsDataStore.getContacts().map {
            it.map(PhoneNumberUpdater(this))
        }.subscribeBy(onSuccess = { })

        // Seeds the email field from the profile. A Left leaves it at "".
        disposables += profileDataStore.getEmail().map {
            it.map { email ->
                emailProcessor.onNext(email)
            }
        }.subscribeBy(onSuccess = { })
    }

    /**
     * Evaluates to true only when more than one account key exists. With one account the result is
     * false, so onLocationInputClick opens no chooser.
     */
    private val hasMultipleAccounts: Single<Either<DataError, Boolean>> =
        accountsDataStore.getAccountKeys().map {
            it.map { accountKeys ->
                accountKeys.size > 1
            }
        }

    /**
     * Looks up the stop-service status for the account id held at subscription time and keeps the
     * first result. Each call builds a new request, so each getter below that uses it makes its
     * own call.
     */
    private fun getStopServiceStatus(): Single<Either<DataError, MarryingStatus>> {
        return selectedAccountId.flatMapSingle { responseAccountId ->
            moveOrdersDataStore.getStopServiceStatus(responseAccountId)
        }.firstOrError().monitoredBy(loadingSpinnerViewModel)
    }

    /**
     * Loads the account and then asks whether the chosen stop date can autocomplete. It reads
     * stopDateProcessor.value with !!, so a stop date must be selected before it runs.
     */
    private fun getCanAutocomplete(): Single<Either<DataError, Boolean>> {
        return selectedAccountId.flatMapSingle {
            accountsDataStore.getAccount(it)
        }.flatMapSingle {
            it.flatMapSingle { account ->
                moveOrdersDataStore.getStopServiceCanAutocomplete(account.id, stopDateProcessor.value!!)
            }
        }.firstOrError()
    }

    /**
     * Fetches the account in the background into accountValue, using "" when no id is set. Callers
     * do not wait for it, so code run right after sees the previous value until this finishes.
     */
    private fun setAccountValue() {
        disposables += accountsDataStore.getAccount(selectedAccountId.value ?: "").map {
            it.map { account ->
                accountValue = account
            }
        }.subscribeBy(onSuccess = { })
    }

    /**
     * Emits the first phone contact wrapped as a StringResource. It completes empty when there is
     * no phone contact, and also on a Left, since only a Right is searched.
     */
    private val phoneNumberFormatted: Maybe<Either<UIError, StringResource>> = contactMethodsDataStore
        .getContacts()
        .flatMapMaybe { either ->
            val contact = (either as? Either.Right)?.b?.firstOrNull { it.isPhone }
            if (contact == null) {
                Maybe.empty<Either<DataError, StringResource>>()
            } else {
                Maybe.just(StringResource.wrap(contact.contactInfo).dataModelSuccess)
            }
        }
        .map {
            // This mapLeft, repeated throughout the class, turns NoInternetConnection into
            // UIError.NoInternet and every other DataError into UIError.General.
            it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }
        .monitoredBy(loadingSpinnerViewModel)

    fun getPhoneNumberFormatted(): Maybe<Either<UIError, StringResource>> = phoneNumberFormatted

    /**
     * Rebuilds the account list each time the nickname changes. An entry is marked selected when
     * its key equals the id held when the keys arrive.
     */
    private val items: Flowable<Either<UIError, List<LocationAccount>>> =
        selectedAccount.flatMap {
            accountsDataStore.getAccountKeys().map { accountKeysResult ->
                accountKeysResult.map { accountKeys ->
                    accountKeys.map { accountKey ->
                        LocationAccount(
                            accountKey.nonNullNickname,
                            accountKey.accountKey,
                            accountKey.displayServiceAddress,
                            accountKey.accountKey == selectedAccountId.value
                        )
                    }
                }.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
            }.toFlowable()
        }

    fun getItems(): Flowable<Either<UIError, List<LocationAccount>>> {
        return items
    }

    /**
     * Builds a new stream on each access. It fetches the customer for every account-id change and
     * maps it through CustomerNameExtractor.
     */
    val name: Flowable<Either<UIError, String>> get() =
        selectedAccountId.flatMap {
            accountsDataStore.getCustomer(it).toFlowable()
        }.map { customerEither ->
            customerEither.map(CustomerNameExtractor(this))
        }.map {
            it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }.monitoredBy(loadingSpinnerViewModel)

    /**
     * Exposes hasMultipleAccounts for the UI with the standard error mapping, so the chooser arrow
     * matches what onLocationInputClick allows.
     */
    internal val arrowIconVisibility: Single<Either<UIError, Boolean>> = hasMultipleAccounts.map {
        it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
    }

    fun getArrowIconVisibility(): Single<Either<UIError, Boolean>> = arrowIconVisibility

    /**
     * Wraps each nickname as a success value. The processor starts with "", so subscribers first
     * get an empty nickname.
     */
    internal val selectedAccountNickname: Flowable<Either<UIError, String>> =
        selectedAccount.map {
            it.uiModelSuccess
        }

    fun getSelectedAccountNickname(): Flowable<Either<UIError, String>> =
        selectedAccountNickname

    private val emailText: Flowable<Either<UIError, String>> = emailProcessor.map {
        it.uiModelSuccess
    }

    val email: Flowable<Either<UIError, String>> get() {
        return emailText
    }

    /**
     * Turns the invalid-phone flag into the phone error's visibility: true shows the error.
     */
    internal val phoneErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidPhoneProcessor.map {
            it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }

    fun getPhoneErrorVisibility(): Flowable<Either<UIError, Boolean>> {
        return phoneErrorVisibility
    }

    /**
     * Turns the invalid-email flag into the email error's visibility in the same way.
     */
    internal val emailErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidEmailProcessor.map {
            it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }

    fun getEmailErrorVisibility(): Flowable<Either<UIError, Boolean>> {
        return emailErrorVisibility
    }

    /**
     * Cold Single that re-queries on every subscription and stores the premise services for
     * submit. Every service must be eligible; an empty list means the account cannot stop service.
     */
    private val isStopServiceEligible: Single<Either<DataError, Boolean>> =
        selectedAccountId.firstOrError().flatMap {
            // The account id is read once, at subscription, through firstOrError on the
            // BehaviorProcessor.
            moveOrdersDataStore.getStopServiceEligibility(it).map { eligibilityResult ->
                eligibilityResult.map(EligibilityListProcessing(this))
            }
        }.monitoredBy(loadingSpinnerViewModel)

    /**
     * Enables Next only when both email and phone are valid and an address is already set. The
     * address is read as a snapshot when a flag changes, so setting the address alone does not
     * re-evaluate this.
     */
    internal val nextFormButtonEnabled: Flowable<Either<UIError, Boolean>> =
        Flowable.combineLatest(
            invalidEmailProcessor,
            invalidPhoneProcessor,
            Either.combine2 { isDataInvalidEmail: Boolean, isDataInvalidPhone: Boolean ->
                !isDataInvalidEmail && !isDataInvalidPhone && addressProcessor.value != null
            })
            .map {
                it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
            }

    fun getNextFormButtonEnabled(): Flowable<Either<UIError, Boolean>> {
        return nextFormButtonEnabled
    }

    /**
     * Shows the first line of the forwarding address. It emits nothing until an address has been
     * pushed.
     */
    val displayMailingAddress: Flowable<Either<UIError, StringResource>> get() = addressProcessor
        .map { address ->
            StringResource.wrap(address.line1()).uiModelSuccess
        }

    /**
     * Opens the location chooser only when the account check succeeds and finds more than one
     * account. A Left, or a single account, does nothing.
     */
    fun onLocationInputClick() {
        disposables +=
            hasMultipleAccounts.subscribeBy(
                onSuccess = { hasMultipleEither ->
                    when (hasMultipleEither) {
                        is Either.Right -> {
                            val userHasMultipleAccounts = hasMultipleEither.b

                            if (userHasMultipleAccounts) {
                                navigator.showLocationChooserDialog.onNext(uiModelUnit)
                            }
                        }
                        is Either.Left -> {
                        }
                    }
                }
            )
    }

    /**
     * Pushes the nickname first and then the id, then fetches the chosen account and passes it to
     * AccountAddressUpdater.
     */
    fun onLocationSelected(item: LocationAccount) {
        selectedAccount.onNext(item.name)
        selectedAccountId.onNext(item.accountId)
        disposables +=
            accountsDataStore.getAccount(item.accountId).monitoredBy(loadingSpinnerViewModel)
                .subscribeBy(onSuccess = { accountEither ->
                    accountEither.map(AccountAddressUpdater(this))
                })
    }

    /**
     * Saves the confirmed email and phone and starts loading accountValue, then checks eligibility
     * and status together to pick the next screen.
     */
    fun onNextClick(phoneNumber: String, email: String) {
        emailProcessor.onNext(email)
        phoneNumberProcessor.onNext(phoneNumber)
        setAccountValue()

        // zip subscribes to both Singles and waits for both results before deciding. A Left from
        // either is ignored, so the user stays on the current screen.
        disposables += Single.zip(
            isStopServiceEligible,
            getStopServiceStatus(),
            Either.combine2 { eligible: Boolean, status: MarryingStatus ->
                Pair(eligible, status)
            }
        ).monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { isEligibleResult ->
                when (isEligibleResult) {
                    is Either.Right -> {
                        val (eligible: Boolean, status: MarryingStatus) = isEligibleResult.b
                        isEligibleForStop = eligible
                        marryingDefaultDate = status.marryingDate?.toJavaTime()
                        isMarryEligible = status.marryingEligible

                        // Ineligible accounts go to call customer service, with the account
                        // number, full address and "stop" filled into the message. The account
                        // number comes from accountValue, which setAccountValue fills separately.
                        if (!eligible) {
                            navigator.showCallCustomerServiceFragment.onNext(
                                StringResource(
                                    R.string.rpa_email_call_customer_service_content,
                                    accountValue?.number.toString(),
                                    fullAddress,
                                    "stop"
                                )
                                    .uiModelSuccess
                            )
                        } else if (status.marryingEligible) {
                            // On the marrying-date path the stop date is preset to the marrying
                            // date and canAutocompleteValue is set to true, so date selection and
                            // access instructions are skipped and the review opens directly. If
                            // marryingDate is null, onStopDateSelected pushes nothing.
                            setSelectedStopDate(marryingDefaultDate)
                            onStopDateSelected(marryingDefaultDate)
                            canAutocompleteValue = true
                            navigator.showReviewFragment.onNext(uiModelUnit)
                        } else {
                            navigator.showSelectStopDate.onNext(uiModelUnit)
                        }
                    }
                    is Either.Left -> {
                    }
                }
            })
    }

    /**
     * Pushes the inverse of validity, so invalid text emits true and shows the phone error.
     */
    fun onPhoneTextChange(phoneText: String) {
        invalidPhoneProcessor.onNext(
            (!phoneText.isPhoneValid()).dataModelSuccess
        )
    }

    fun onEmailTextChange(emailText: String) {
        invalidEmailProcessor.onNext(
            (!emailText.isEmailValid()).dataModelSuccess
        )
    }

    /**
     * Empty input is ignored, so the previous phone or email stays in place.
     */
    fun saveEmailAndPhoneData(phoneText: String, emailText: String) {

        if (phoneText.isNotEmpty()) {
            phoneNumberProcessor.onNext(phoneText)
        }
        if (emailText.isNotEmpty()) {
            emailProcessor.onNext(emailText)
        }
    }

    // Mailing/Forwarding address

    fun onMailingAddressInputClick() {
        // canTrackAnalytics starts as true, so only the first tap is tracked. The value is then
        // set to false for the rest of this view model's life.
        if (canTrackAnalytics.value!!) {
            analyticsReporter.trackMailingAddressInStopTapped()
        }

        canTrackAnalytics.onNext(false)

        navigator.showMailingAddressScreen.onNext(uiModelUnit)
    }

    val addressText: Flowable<Either<UIError, StringResource>> get() = addressProcessor
        .map { address ->
            StringResource.wrap(address.street.orEmpty()).uiModelSuccess
        }

    /**
     * City, state and zip are joined as "city, state zip". For example, "C", "S" and "12345" give
     * "C, S 12345".
     */
    val cityStateZipText: Flowable<Either<UIError, StringResource>> get() = addressProcessor
        .map { address ->
            StringResource.wrap("${address.city}, ${address.stateShort} ${address.zipCode}").uiModelSuccess
        }

    val countryText: Flowable<Either<UIError, StringResource>> get() = addressProcessor
        .map { address ->
            StringResource.wrap(address.country.orEmpty()).uiModelSuccess
        }

    val poNumberText: Flowable<Either<UIError, StringResource>> get() = addressProcessor
        .map { address ->
            StringResource.wrap(address.poBoxNumber.orEmpty()).uiModelSuccess
        }

    val poCityText: Flowable<Either<UIError, StringResource>> get() = addressProcessor
        .map { address ->
            StringResource.wrap(address.poBoxCity.orEmpty()).uiModelSuccess
        }

    val poChecked: Flowable<Either<UIError, Boolean>> get() = poBoxCheckedProcessor.map {
        it.uiModelSuccess
    }

    /**
     * True only when an address exists and PO box is unchecked. Nothing is emitted until an
     * address has been pushed.
     */
    val addressVisibility: Flowable<Either<UIError, Boolean>> get() =
        Flowable.combineLatest(
            addressProcessor.map {
                true.dataModelSuccess
            },
            poBoxCheckedProcessor.map {
                it.dataModelSuccess
            },
            Either.combine2 { addressPresent: Boolean, isPoBox: Boolean -> addressPresent.and(!isPoBox) }
        ).map {
            it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }

    val autoCompleteVisibility: Flowable<Either<UIError, Boolean>> get() =
        poBoxCheckedProcessor.map {
            (!it).uiModelSuccess
        }

    val poBoxVisibility: Flowable<Either<UIError, Boolean>> get() = poBoxCheckedProcessor.map {
        it.uiModelSuccess
    }

    val poBoxNumberErrorVisibility: Flowable<Either<UIError, Boolean>> get() =
        invalidPoBoxNumberProcessor.map {
            it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }

    val poBoxCityStateZipCodeErrorVisibility: Flowable<Either<UIError, Boolean>> get() =
        invalidPoBoxCityStateZipCodeProcessor.map {
            it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }

    /**
     * Starts false through startWith. After both PO flags have emitted, Next is enabled in PO-box
     * mode only when both PO fields are valid; otherwise it is enabled only when a street address
     * is already set.
     */
    val mailingAddressNextButtonEnabled: Flowable<Either<UIError, Boolean>> get() =
        Flowable.combineLatest(
            invalidPoBoxNumberProcessor,
            invalidPoBoxCityStateZipCodeProcessor,
            poBoxCheckedProcessor.map {
                it.dataModelSuccess
            },
            Either.combine3 { isInvalidPoBoxNumber: Boolean,
                              isInvalidPoBoxCityStateZipCode: Boolean,
                              isPoBoxChecked: Boolean ->

                Triple(
                    isInvalidPoBoxNumber,
                    isInvalidPoBoxCityStateZipCode,
                    isPoBoxChecked
                )

            })
            .map {
                // The address check reads addressProcessor.value as a snapshot, so it reflects the
                // address only when one of the three inputs re-emits.
                when (val mailTriple = it.map { triple ->
                    val (isInvalidPoBoxNumber, isInvalidPoBoxCityStateZipCode, isPoBoxChecked) = triple
                    if (isPoBoxChecked) {
                        !isInvalidPoBoxNumber && !isInvalidPoBoxCityStateZipCode
                    } else {
                        addressProcessor.value != null
                    }
                }) {
                    is Either.Right -> {
                        val nextButtonEnabled = mailTriple.b
                        nextButtonEnabled.uiModelSuccess
                    }
                    is Either.Left -> {
                        val e = mailTriple.a
                        var error: UIError = UIError.General
                        if (e is DataError.NoInternetConnection && error is UIError.General) {
                            error = UIError.NoInternet
                        }
                        error.uiModelError
                    }
                }
            }.startWith(Flowable.just(false.uiModelSuccess))

    fun onPoBoxChecked(isChecked: Boolean) {
        poBoxCheckedProcessor.onNext(isChecked)
    }

    /**
     * A PO-box number is valid when it is not blank after trimming, for example " 12 " is valid
     * and "   " is not.
     */
    fun onPoBoxNumberTextChange(text: String) {
        val isValidPoBoxNumber = text.trim().isNotEmpty()

        invalidPoBoxNumberProcessor.onNext((!isValidPoBoxNumber).dataModelSuccess)
    }

    /**
     * The city, state and zip field must not be blank after trimming and must pass
     * has5DigitsAtEnd.
     */
    fun onPoBoxCityStateZipCodeTextChange(text: String) {
        val isValidPoBoxCityStateZipCode =
            text.trim().isNotEmpty() && text.trim().has5DigitsAtEnd()

        invalidPoBoxCityStateZipCodeProcessor.onNext((!isValidPoBoxCityStateZipCode).dataModelSuccess)
    }

    fun onMailingAddressNextClick(poBoxNumber: String, poBoxCity: String) {

        // In PO-box mode, any Places address is replaced with an empty US address that holds only
        // the PO fields, and the flow returns to confirm info. Otherwise the street address is
        // already set, and the unit-number screen opens.
        if (poBoxCheckedProcessor.value == true) {
            addressProcessor.onNext(
                Address.initEmpty().copy(
                    street = "",
                    number = "",
                    unitNumber = null,
                    neighbourhood = "",
                    city = "",
                    stateShort = "",
                    zipCode = "",
                    country = "United States",
                    countryShort = "US",
                    poBoxNumber = poBoxNumber,
                    poBoxCity = poBoxCity
                )
            )
            navigator.showConfirmInfoFragment.onNext(uiModelUnit)
        } else {
            navigator.showUnitNumberScreen.onNext(uiModelUnit)
        }
    }

    fun onPlaceSelected(place: Place) {
        var address: Address = Address.initEmpty()
        var zipExtensionValue = ""
        // Starts from Address.initEmpty() and walks every component. A component can carry several
        // types, and each type that matches copies that part. The suffix is held aside so it can
        // be added to the zip once the loop ends.
        place.addressComponents?.asList()?.forEach { component ->
            component.types.forEach { componentType ->
                when (componentType) {
                    "postal_code" -> {
                        address = address.copy(zipCode = component.name)
                    }
                    "postal_code_suffix" -> {
                        zipExtensionValue = component.name
                    }
                    "route" -> {
                        // The route and the state prefer the component's shortName. The route
                        // falls back to the full name and the state to "".
                        address = address.copy(street = component.shortName ?: component.name)
                    }
                    "locality" -> {
                        address = address.copy(city = component.name)
                    }
                    "administrative_area_level_1" -> {
                        address = address.copy(stateShort = component.shortName ?: "")
                    }
                    "country" -> {
                        address = address.copy(country = component.name, countryShort = component.shortName)
                    }
                    "street_number" -> {
                        address = address.copy(number = component.name)
                    }
                    "neighborhood" -> {
                        address = address.copy(neighbourhood = component.name)
                    }
                    else -> {

                    }
                }
            }
        }

        // Adds the postal suffix with a dash: zip "12345" and suffix "6789" become "12345-6789".
        if (zipExtensionValue.isNotEmpty()) {
            address = address.copy(
                zipCode = "${address.zipCode}-$zipExtensionValue"
            )
        }

        // Puts the number in front of the street: street_number "12" and route "Main St" become
        // "12 Main St". Without a street_number, the number field is whatever Address.initEmpty()
        // set.
        address = address.copy(street = "${address.number} ${address.street}")

        addressProcessor.onNext(address)
    }

    val unitNumberText: Flowable<Either<UIError, StringResource>> get() = addressProcessor
        .map { address ->
            StringResource.wrap(address.unitNumber.orEmpty()).uiModelSuccess
        }

    fun onUnitNumberNextClick(numberString: String) {

        // Blank input keeps the existing unit number. Either way the flow continues to confirm
        // info.
        if (numberString.trim().isNotEmpty()) {
            addressProcessor.onNext(addressProcessor.value?.copy(unitNumber = numberString))
        }

        navigator.showConfirmInfoFragment.onNext(uiModelUnit)
    }

    //Stop Date

    internal var selectedStopDate: LocalDate? = null

    fun getSelectedStopDate(): LocalDate? = selectedStopDate

    /**
     * Holds a java.time copy of the stop date that the calendar and focusMonth read.
     * onDateTimeSelected and calendarParams keep it in step with stopDateProcessor.
     */
    fun setSelectedStopDate(selectedStopDate: LocalDate?) {
        this.selectedStopDate = selectedStopDate
    }

    /**
     * Shows the formatted marrying date, or an empty string when the status has none.
     */
    val stopDateSubtitle: Single<Either<UIError, StringResource>> get() =
        getStopServiceStatus()
            .map {
                it.map { status ->
                    StringResource.wrap(status.marryingDate?.fullDayAndAbbreviatedMonthFullYear().orEmpty())
                }.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
            }

    val calendarParams: Single<Either<UIError, Pair<LocalDate, LocalDate>>> get() =
        getStopServiceStatus()
            .map {
                when (val resultStatus = it.map { marryingStatus ->
                    setSelectedStopDate(stopDateProcessor.value?.toJavaTime())
                    // The calendar runs from today to the marrying date when the account is
                    // marrying-eligible and has one. Otherwise it runs from today to today plus 60
                    // days.
                    val maxDate = marryingStatus.marryingDate
                        ?.takeIf { marryingStatus.marryingEligible }
                        ?.toJavaTime()
                        ?: LocalDate.now().plusDays(60)
                    Pair(LocalDate.now(), maxDate)
                }) {
                    is Either.Right -> {
                        val localDatesPair: Pair<LocalDate, LocalDate> = resultStatus.b
                        localDatesPair.uiModelSuccess
                    }
                    is Either.Left -> {
                        val e = resultStatus.a
                        var error: UIError = UIError.General
                        if (e is DataError.NoInternetConnection && error is UIError.General) {
                            error = UIError.NoInternet
                        }
                        error.uiModelError
                    }
                }
            }

    /**
     * Emits false first and then true once any stop date is pushed. No value is ever pushed to
     * turn it back off.
     */
    internal val stopDateButtonEnabled: Flowable<Either<UIError, Boolean>> = stopDateProcessor
        .map {
            true.uiModelSuccess
        }.startWith(false.uiModelSuccess)

    fun getStopDateButtonEnabled(): Flowable<Either<UIError, Boolean>> {
        return stopDateButtonEnabled
    }

    /**
     * A null date is ignored, so the previous stop date stays.
     */
    fun onStopDateSelected(date: LocalDate?) {
        date?.let {
            stopDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    /**
     * Checks whether the chosen stop date can autocomplete. If yes, the review opens; a WPS
     * account gets the backup date screen. Otherwise the available service dates are loaded and
     * published, and the appointment list (a slot on the chosen date) or the date list opens.
     * Apigee errors are routed to the no-appointments dialog or selectStopDateError, and a Right
     * needs no further action.
     */
    fun onSelectStopDateNextClick() {
        // ShowReviewOrBackupDateHandler and StopDateFetcher each run only on the Right of the step
        // before, so a Left skips the later steps and reaches mapApigeeError.
        disposables += getCanAutocomplete()
            .flatMap {
                it.flatMapSingle(onSuccess = ShowReviewOrBackupDateHandler(this))
            }.flatMap { canAutocompleteResult ->
                canAutocompleteResult.flatMapSingle(onSuccess = StopDateFetcher(this))
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { autocompleteResult ->
                when (autocompleteResult) {
                    is Either.Right -> {
                    }
                    is Either.Left -> {
                        autocompleteResult.a.mapApigeeError(UIError.General, ApigeeErrorHandler(this, autocompleteResult))
                    }
                }
            })
    }

    //Backup Stop Date

    internal var selectedBackupStopDate: LocalDate? = null

    fun getSelectedBackupStopDate(): LocalDate? = selectedBackupStopDate

    fun setSelectedBackupStopDate(selectedBackupStopDate: LocalDate?) {
        this.selectedBackupStopDate = selectedBackupStopDate
    }

    /**
     * The status request is a single emission, so the range updates only when the stop date
     * changes. The stop date is returned as the third element.
     */
    val backupCalendarParams: Flowable<Either<UIError, Triple<LocalDate, LocalDate, LocalDate>>> get() {
        return Flowable.combineLatest(
            getStopServiceStatus().toFlowable(),
            stopDateProcessor.map {
                it.dataModelSuccess
            },
            Either.combine2 { status: MarryingStatus, stopDate: org.threeten.bp.LocalDate ->
                val minDate = LocalDate.now()
                // Without a marrying date the backup date may be picked up to 60 days ahead
                val maxDate = if (status.marryingEligible && status.marryingDate != null) {
                    status.marryingDate!!.toJavaTime()
                } else {
                    LocalDate.now().plusDays(60)
                }
                // Re-syncs selectedBackupStopDate from the processor so the backup calendar shows
                // the earlier pick.
                setSelectedBackupStopDate(backupStopDateProcessor.value?.toJavaTime())
                Triple(
                    minDate,
                    maxDate,
                    stopDate.toJavaTime()
                )
            })
            .map {
                it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
            }
    }

    /**
     * Like stopDateButtonEnabled, this emits false until the first backup date is pushed and true
     * after that.
     */
    internal val backupStopDateButtonEnabled: Flowable<Either<UIError, Boolean>> =
        backupStopDateProcessor
            .map {
                true.uiModelSuccess
            }.startWith(false.uiModelSuccess)

    fun getBackupStopDateButtonEnabled(): Flowable<Either<UIError, Boolean>> {
        return backupStopDateButtonEnabled
    }

    fun onBackupDateSelection(date: LocalDate?) {
        date?.let {
            backupStopDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    /**
     * Moves on without checking for a backup date, so the backup date stays optional.
     */
    fun onSelectBackupStopDateNextClick() {
        navigator.showAccessInstructionsFragment.onNext(uiModelUnit)
    }

    /**
     * Lists the slots on the selected stop date, earliest first, and selects the earliest one.
     */
    val appointmentTimesAvailable: Flowable<Either<UIError, List<DatesTimeAvailable>>> get() {
        return availableDatesProcessor.map {
            when (val resultTime = it.map { serviceDates ->
                        AppointmentTimesAvailableMapper(this)(serviceDates)
            }) {
                is Either.Right -> {
                    val datesTimeAvailable = resultTime.b
                    datesTimeAvailable.uiModelSuccess
                }
                is Either.Left -> {
                    val e = resultTime.a
                    var error: UIError = UIError.General
                    if (e is DataError.NoInternetConnection && error is UIError.General) {
                        error = UIError.NoInternet
                    }
                    error.uiModelError
                }
            }
        }
    }

    /**
     * Waits for both the account and the status, then calls AvailableDatesFetcher with the pair
     * and keeps only the first result.
     */
    internal val availableDates: Single<Either<DataError, ServiceDates>> get() {
        return Flowable.combineLatest(
            selectedAccountId.flatMapSingle {
                accountsDataStore.getAccount(it)
            },
            getStopServiceStatus().toFlowable(),
            Either.combine2 { account: Account, marryingStatusValue: MarryingStatus ->
                Pair(
                    account,
                    marryingStatusValue
                )
            })
            .flatMapSingle {
                it.flatMapSingle(onSuccess = AvailableDatesFetcher(this))
            }
            .monitoredBy(loadingSpinnerViewModel)
            .firstOrError()
    }

    /**
     * Maps each published set of service dates through DatesResultMapper. A Left becomes
     * NoInternet or General.
     */
    val datesResult: Flowable<Either<UIError, List<DatesTimeAvailable>>> get() {
        return availableDatesProcessor
            .map {
                when (val resultDate = it.map { serviceDates ->
                            DatesResultMapper(this)(serviceDates)
                }) {
                    is Either.Right -> {
                        val datesTimeAvailable = resultDate.b
                        datesTimeAvailable.uiModelSuccess
                    }
                    is Either.Left -> {
                        val e = resultDate.a
                        var error: UIError = UIError.General
                        if (e is DataError.NoInternetConnection && error is UIError.General) {
                            error = UIError.NoInternet
                        }
                        error.uiModelError
                    }
                }
            }
    }

    /**
     * Keeps three stores in step: the threeten stop date, the java.time selectedStopDate and the
     * slot itself. The slot's appointmentType is also saved.
     */
    fun onDateTimeSelected(timeSlots: TimeSlots) {
        appointmentTime = timeSlots.appointmentType
        stopDateProcessor.onNext(timeSlots.beginTime.toLocalDate())
        selectedStopDate = timeSlots.beginTime.toLocalDate().toJavaTime()
        timeSlotProcessor.onNext(timeSlots)
    }

    fun onSelectDateListNextButtonClick() {
        // Uses accountValue and the stop date with !!, so setAccountValue must have finished and a
        // date must be chosen. A Left is ignored and leaves the user on the date list.
        disposables += moveOrdersDataStore.getStopServiceCanAutocomplete(
            accountValue?.id!!,
            stopDateProcessor.value!!
        )
            .subscribeBy(onSuccess = { autocompleteResult ->
                when (autocompleteResult) {
                    is Either.Right -> {
                        val canAutocomplete = autocompleteResult.b
                        canAutocompleteValue = canAutocomplete

                        navigator.showAccessInstructionsFragment.onNext(uiModelUnit)
                    }
                    is Either.Left -> {
                    }
                }
            }
            )
    }

    val dateSelection: Flowable<Either<UIError, TimeSlots>> get() {
        return timeSlotProcessor.map {
            it.uiModelSuccess
        }
    }

    val noInstructionsChecked: Flowable<Either<UIError, Boolean>> get() =
        noInstructionsCheckedProcessor
            .map {
                it.dataModelSuccess
            }
            .map {
                it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
            }

    val accessInstructionsText: Flowable<Either<UIError, String>> get() =
        accessInstructionsTextProcessor
            .map {
                it.dataModelSuccess
            }
            .map {
                it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
            }

    /**
     * Enabled only when text has been typed and the no-instructions box is unchecked. Neither
     * input is emitted on error, so the Left branch only matters for the type.
     */
    val accessInstructionsButtonEnabled: Flowable<Either<UIError, Boolean>> get() {
        return Flowable.combineLatest(
            instructionsButtonEnabledProcessor.map {
                it.dataModelSuccess
            },
            noInstructionsCheckedProcessor.map {
                it.dataModelSuccess
            },
            Either.combine2 { present: Boolean, noChecked: Boolean ->
                present.and(!noChecked)
            }).map {
            it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }
    }

    fun onInstructionCheckboxChecked(isChecked: Boolean) {
        noInstructionsCheckedProcessor.onNext(isChecked)
        // Checking the box hides the typed text but keeps a copy, and unchecking restores it. For
        // example, typing "Gate code" and then checking shows "", and unchecking shows "Gate code"
        // again. If nothing was typed when the box is checked, the earlier backup stays.
        if (isChecked) {
            if (instructionsText.isNotEmpty()) {
                instructionsTextBackup = instructionsText
            }
            accessInstructionsTextProcessor.onNext("")
        } else {
            accessInstructionsTextProcessor.onNext(instructionsTextBackup)
        }
    }

    /**
     * Only records the text and the button state. The text reaches
     * accessInstructionsTextProcessor, and so the review, only through saveInstructions.
     */
    fun onAccessInstructionTextChange(instructions: String) {
        instructionsText = instructions
        instructionsButtonEnabledProcessor.onNext(instructions.isNotEmpty())
    }

    fun saveInstructions() {
        accessInstructionsTextProcessor.onNext(instructionsText)
    }

    /**
     * Empties both the live text and the backup, so unchecking the box later restores nothing.
     */
    fun clearInstructions() {
        instructionsText = ""
        instructionsTextBackup = ""
        accessInstructionsTextProcessor.onNext(instructionsText)
    }

    /**
     * Saves before navigating so the review shows the latest typed instructions.
     */
    fun onAccessInstructionPrimaryCtaClick() {
        saveInstructions()

        navigator.showReviewFragment.onNext(uiModelUnit)
    }

    /**
     * True when the account is marrying-eligible and the chosen stop date equals the marrying
     * date. Each stop-date change is checked against one status request.
     */
    private fun getMarryingDateSelected(): Flowable<Either<DataError, Boolean>> {
        return Flowable.combineLatest(
            stopDateProcessor
                .map {
                    it.dataModelSuccess
                },
            getStopServiceStatus().toFlowable(),
            Either.combine2 { stopDate: org.threeten.bp.LocalDate, marryingStatus: MarryingStatus ->
                marryingStatus.marryingEligible && marryingStatus.marryingDate == stopDate
            })
    }

    /**
     * Reads whether a backup date exists at the moment the refresher runs the Single, not as a
     * live stream.
     */
    val backupStopDateVisibility: Flowable<Either<UIError, Boolean>> get() {
        return refresher.addSingle {
            Single.just(
                (backupStopDateProcessor.value != null).uiModelSuccess
            )
        }
    }

    val reviewBackupStopDate: Flowable<Either<UIError, StringResource>> get() {
        return backupStopDateProcessor
            .map {
                StringResource.wrap(it.fullDayAndAbbreviatedMonthFullYear()).uiModelSuccess
            }
    }

    /**
     * Shows the instructions drawer only when both flags are explicitly false. Null, meaning not
     * yet decided, hides it.
     */
    val accessInstructionsDrawerVisibility: Single<Either<UIError, Boolean>> get() {
        return Single.just(
            (canAutocompleteValue == false && isMarryEligible == false).uiModelSuccess
        )
    }

    val reviewAccessInstructions: Flowable<Either<UIError, StringResource>> get() {
        return accessInstructionsTextProcessor
            .map {
                StringResource.wrap(it).uiModelSuccess
            }
    }

    internal val reviewEmail: Flowable<Either<UIError, String>> = emailProcessor
        .map {
            it.uiModelSuccess
        }

    fun getReviewEmail(): Flowable<Either<UIError, String>> {
        return reviewEmail
    }

    /**
     * Invalid phone values are filtered out rather than shown, so the review keeps the last valid
     * number, or shows nothing if there never was one.
     */
    internal val reviewPhone: Flowable<Either<UIError, String>> = phoneNumberProcessor
        .filter {
            it.isPhoneValid()
        }
        .map {
            it.uiModelSuccess
        }

    fun getReviewPhone(): Flowable<Either<UIError, String>> {
        return reviewPhone
    }

    /**
     * Joins the three address lines with newlines and trims trailing whitespace, so an empty third
     * line leaves no trailing blank line.
     */
    internal val reviewForwardingAddress: Flowable<Either<UIError, String>> = addressProcessor
        .map {
            listOf(it.line1(), it.line2(), it.line3()).joinToString("\n").trimEnd().uiModelSuccess
        }

    fun getReviewForwardingAddress(): Flowable<Either<UIError, String>> {
        return reviewForwardingAddress
    }

    /**
     * Builds the account's address text for every account-id change through
     * ReviewAccountAddressDisplay.
     */
    val reviewAccountAddress: Flowable<Either<UIError, StringResource>> get() =
        selectedAccountId.flatMapSingle {
            accountsDataStore.getAccount(it)
        }.map {
            it.map { account ->
                ReviewAccountAddressDisplay(account)
            }.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }

    val reviewStopDate: Flowable<Either<UIError, StringResource>> get() {
        // The slot is read once when this getter is accessed, so a slot chosen later shows only
        // after the getter is read again.
        val appointmentSelected = timeSlotProcessor.value
        return stopDateProcessor
            .map {
                if (appointmentSelected != null) {
                    StringResource.wrap(
                        "${it.fullDayAndAbbreviatedMonthFullYear()} ${appointmentSelected.formattedTimeRange.orEmpty()}"
                    )
                } else {
                    StringResource.wrap(it.fullDayAndAbbreviatedMonthFullYear())
                }
            }.map {
                it.uiModelSuccess
            }
    }

    /**
     * Here the stop date is the snapshot and the slot is live. Each slot is shown after the stop
     * date taken when the getter was read, or after "" when none was set.
     */
    val reviewStopDateWithAppointment: Flowable<Either<UIError, StringResource>> get() {
        val stopDate = stopDateProcessor.value
        return timeSlotProcessor
            .map {
                StringResource.wrap(
                    "${stopDate?.fullDayAndAbbreviatedMonthFullYear().orEmpty()} ${it.formattedTimeRange.orEmpty()}"
                )
            }.map {
                it.uiModelSuccess
            }
    }

    /**
     * Tells the review whether to show the marrying-date copy, using getMarryingDateSelected with
     * the standard error mapping.
     */
    val reviewMarryingStopDateCopyVisibility: Flowable<Either<UIError, Boolean>> get() =
        getMarryingDateSelected()
            .map {
                it.mapLeft { e -> if (e is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
            }

    fun onRequesterInformationReviewClick() {
        navigator.showConfirmInfoFragment.onNext(uiModelUnit)
    }

    fun onForwardingAddressReviewClick() {
        navigator.showMailingAddressScreen.onNext(uiModelUnit)
    }

    fun onStopDateReviewClick() {
        navigator.showSelectStopDate.onNext(uiModelUnit)
    }

    fun onBackupStopDateReviewClick() {
        navigator.showSelectBackupStopDate.onNext(uiModelUnit)
    }

    fun onAccessInstructionsReviewClick() {
        navigator.showAccessInstructionsFragment.onNext(uiModelUnit)
    }

    fun onSubmitCreateServiceRequestClick() {
        // With a slot, its begin time is used: a begin time printed ending in T08:00 is sent as
        // T08:00:00. Without a slot, the stop date at T00:00:00 is used.
        val formattedDate: String = if (timeSlotProcessor.value != null) {
            timeSlotProcessor.value?.beginTime.toString().replace(":00", ":00:00")
        } else {
            "${stopDateProcessor.value?.toString() ?: "null"}T00:00:00"
        }

        // Null when no slot was chosen. In that case the premise services carry no action code.
        val actionCode: String? = timeSlotProcessor.value?.appointmentType

        // Autocompleting orders send "NA". Otherwise blank instructions become a fixed sentence
        // and typed text is sent as it is.
        val formattedInstructions =
            if (canAutocompleteValue == true) "NA"
            else if (accessInstructionsTextProcessor.value!!.trim()
                    .isEmpty()
            ) "There are no special access instructions."
            else accessInstructionsTextProcessor.value!!

        // Uses "AC" when the chosen date is the marrying date of an eligible account, or when
        // autocomplete was confirmed, and "AP" otherwise.
        val movingFrom: String =
            if (isMarryEligible == true && (marryingDefaultDate == stopDateProcessor.value?.toJavaTime())) {
                "AC"
            } else {
                if (canAutocompleteValue == true) {
                    "AC"
                } else {
                    "AP"
                }
            }

        // Builds one PremiseService per eligible premise. Each carries the same date, action code
        // and code, and differs only in its sequence number.
        val listPremise: AffectedPremiseServiceRequest = AffectedPremiseServiceRequest(
            stopEligibilityListProcessor.value!!.map {
                PremiseService(
                    formattedDate,
                    actionCode,
                    null,
                    null,
                    null,
                    movingFrom,
                    it.premiseServiceSequenceNumber.toString()
                )
            }
        )

        // Needs accountValue with its id, contract type and premise id, plus a phone number.
        // Dashes are removed from the phone, so "555-0100" becomes "5550100".
        disposables += moveOrdersDataStore.createServiceOrders(
            accountId = accountValue?.id!!,
            accountType = accountValue?.contractTypeCode!!,
            contactPhoneNumber = phoneNumberProcessor.value!!.replace("-", ""),
            orderTypeCode = "TNOF",
            premiseId = accountValue?.premiseId!!,
            requestedByName = customerName ?: "",
            wantedByDate = formattedDate,
            remarkText = formattedInstructions,
            body = listPremise
        )
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { createServiceResult ->
                when (createServiceResult) {
                    is Either.Right -> {
                        // Only a successful order is reported, opens the submitted screen and
                        // sends the confirmation email. A Left shows the submit-error dialog.
                        analyticsReporter.trackSubmitMoveOrders("stop")
                        analyticsReporter.trackSubmitStop()
                        navigator.showRequestSubmittedFragment.onNext(uiModelUnit)
                        sendConfirmationEmail()
                    }
                    is Either.Left -> {
                        navigator.showErrorSubmitDialog.onNext(uiModelUnit)
                    }
                }
            }

            )

        // The mailing-address update is separate from the order request above, which is already in
        // flight. A non-US address only raises the error banner and skips the update.
        val address = addressProcessor.value!!

        if (address.countryShort != "US") {
            mailingAddressErrorProcessor.onNext(true)
            return
        }

        // Each line is trimmed before it is sent in the contact update.
        val mailingAddress = MailingAddress(
            line1 = address.line1().trim(),
            line2 = address.line2().trim(),
            line3 = address.line3().trim()
        )

        // Sends the new mailing address with change reason "PE". The order request above does not
        // wait on its result.
        disposables += moveOrdersDataStore.updateContactInfo(
            accountId = accountValue!!.id,
            changeReason = "PE",
            body = NewMailingAddress(
                NewMailingAddress.UpdateContactInfo(
                    updateContactInfo = NewMailingAddress.MailingAddressContent(mailingAddress)
                )
            )
        ).subscribeBy(
            onSuccess = { updateResult ->
                when (updateResult) {
                    is Either.Right -> {
                        Timber.i("Update Contact Success")
                    }
                    is Either.Left -> {
                        // A failed update shows the mailing-address banner through
                        // mapApigeeError's handler, then logs the failure.
                        updateResult.a.mapApigeeError(UIError.General) {
                            mailingAddressErrorProcessor.onNext(true)
                        }
                        Timber.i("Update contact error")
                    }
                }
            }
        )
    }

    fun getMailingAddressErrorVisibility(): Flowable<Either<UIError, Boolean>> =
        mailingAddressErrorProcessor
            .map {
                it.uiModelSuccess
            }

    /**
     * Builds the two texts for the submitted screen from the values held at the time of the call.
     * The email must be set, because it is read with !!.
     */
    fun getStopServiceRequestSubmittedContent(): Single<Either<UIError, Pair<StringResource, StringResource>>> {
        val formattedStopDate = stopDateProcessor.value
            ?.fullDayAndAbbreviatedMonthFullYear().toString()

        val processingMessage = StringResource(
            R.string.stop_service_request_submitted_description,
            emailProcessor.value!!
        )

        // Checks are made in order: marrying-eligible accounts first, comparing the marrying date
        // with the chosen stop date; then confirmed autocomplete; then isWPS, whose message has no
        // date; and finally the appointment message with the date and time range.
        val changingDate = if (isMarryEligible == true) {
            if (marryingDefaultDate?.toThreeTenDate() == stopDateProcessor.value) {
                StringResource(
                    R.string.stop_service_request_submitted_scenario_1,
                    formattedStopDate,
                    StringResource(R.string.stop_service_request_submitted_scenario_1_not_marrydate)
                )
            } else {
                StringResource(
                    R.string.stop_service_request_submitted_scenario_1,
                    formattedStopDate,
                    StringResource(R.string.stop_service_request_submitted_scenario_1_with_marrydate)
                )
            }
        } else if (canAutocompleteValue == true) {
            StringResource(
                R.string.stop_service_request_submitted_scenario_1,
                formattedStopDate,
                StringResource(R.string.stop_service_request_submitted_scenario_1_not_marrydate)
            )
        } else if (isWPS) {
            StringResource(
                R.string.stop_service_request_submitted_scenario_2
            )
        } else {
            // The "Between " prefix is removed from the range, so "Between 8-12" becomes "8-12".
            // Without a slot the range is "".
            StringResource(
                R.string.stop_service_request_submitted_scenario_3_4,
                formattedStopDate,
                StringResource.wrap(timeSlotProcessor.value?.formattedTimeRange.orEmpty().removePrefix("Between "))
            )
        }

        return Single.just(Pair(processingMessage, changingDate).uiModelSuccess)
    }

    fun onMailingAddressErrorBannerClick() {
        navigator.showCallCustomerServiceFragment.onNext(
            StringResource(R.string.stop_service_mailing_address_error_banner)
                .uiModelSuccess
        )
    }

    /**
     * Fills the email body from the current state, using "" or an empty list for anything missing.
     * Dates are formatted with dashes by formatYYYYMMDDWithDashes.
     */
    private fun sendConfirmationEmail() {
        val stopDate = stopDateProcessor.value?.formatYYYYMMDDWithDashes() ?: ""
        val backupStopDate = backupStopDateProcessor.value?.formatYYYYMMDDWithDashes() ?: ""
        val time = timeSlotProcessor.value?.formattedTimeRange?.removePrefix("Between ") ?: ""
        // isMarryingDay compares the default marrying date with the chosen stop date.
        // canAutocomplete is true on the marrying day or when autocomplete was confirmed.
        val isMarryingDay = marryingDefaultDate == stopDateProcessor.value?.toJavaTime()
        val canAutocomplete = isMarryingDay || canAutocompleteValue == true

        val stopServiceEmailConfirmationBody = StopServiceEmailConfirmationBody(
            name = customerName ?: "",
            email = emailProcessor.value ?: "",
            customerPhone = phoneNumberProcessor.value ?: "",
            moveFromDate = stopDate,
            moveFromTime = time,
            backMoveFromDate = backupStopDate,
            moveFromAddress = splitAddress ?: listOf(),
            moveFromCity = accountValue?.cityName ?: "",
            moveFromState = accountValue?.state ?: "",
            moveFromZip = accountValue?.zipCode ?: "",
            canAutocomplete = canAutocomplete,
            isMarryingEligible = isMarryingDay
        )
        // Sends the email to the stored address for accountValue's id. The result is not checked,
        // so the submitted screen is unaffected either way.
        disposables += moveOrdersDataStore.createStopServiceEmailConfirmation(
            accountId = accountValue!!.id,
            toEmail = emailProcessor.value!!,
            body = stopServiceEmailConfirmationBody
        ).monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = { }
            )
    }

    fun showCallCustomerServiceAfterError() {
        // Puts "0" in front and replaces each "-" with "-0000", so "12-34" becomes "012-000034".
        val accountNumber = "0${accountValue?.number?.replace("-", "-0000")}"
        val llco = "stop"
        navigator.showCallCustomerServiceOnError.onNext(
            StringResource(
                R.string.rpa_email_call_customer_service_content,
                accountNumber,
                fullAddress,
                llco
            ).uiModelSuccess
        )
    }

    fun onDoneClick() {
        navigator.goToDashboard.onNext(uiModelUnit)
    }

    /**
     * Saves the step before asking to cancel, so onExitClick can report where the user left.
     */
    fun onCancelStopServiceClick(exitStp: String) {
        exitStep = exitStp
        navigator.cancelService.onNext(uiModelUnit)
    }

    /**
     * Only a confirming answer reports analytics and exits. Declining leaves the flow where it
     * was.
     */
    fun onExitClick(responseFromExitQuestion: Boolean) {
        if (responseFromExitQuestion) {
            analyticsReporter.trackExitMoveOrders("stop", exitStep)
            analyticsReporter.trackExitStop()
            navigator.exit.onNext(uiModelUnit)
        }
    }

    /**
     * The calendar opens on the selected stop date's month, or on the current month when no date
     * is chosen.
     */
    val focusMonth: YearMonth get() = if (getSelectedStopDate() != null) {
        getSelectedStopDate()!!.yearMonth
    } else {
        val currentDate = LocalDate.now()
        currentDate.yearMonth
    }

    /**
     * Holds one NavigatorProcessor per screen change or dialog. The view model's methods push into
     * these, and the screen reacts. Most carry Unit; the call-customer-service events carry the
     * message to show, and selectStopDateError carries a Boolean.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showLocationChooserDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showConfirmInfoFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showMailingAddressScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showUnitNumberScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showRequestSubmittedFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectStopDate = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectBackupStopDate = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showAccessInstructionsFragment =
            NavigatorProcessor.create<Either<UIError, Unit>>()
        val showReviewFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        /**
         * These two events carry the StringResource the call-customer-service screen displays, not
         * just a signal to navigate.
         */
        val showCallCustomerServiceFragment =
            NavigatorProcessor.create<Either<UIError, StringResource>>()
        val showSelectDateListFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectAppointmentListFragment =
            NavigatorProcessor.create<Either<UIError, Unit>>()
        val showErrorSubmitDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCallCustomerServiceOnError =
            NavigatorProcessor.create<Either<UIError, StringResource>>()
        val showNoAvailableAppointmentsDialog =
            NavigatorProcessor.create<Either<UIError, Unit>>()
        val exit = NavigatorProcessor.create<Either<UIError, Unit>>()
        val selectStopDateError = NavigatorProcessor.create<Either<UIError, Boolean>>()
        val goToDashboard = NavigatorProcessor.create<Either<UIError, Unit>>()
        val cancelService = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchPhoneNumberScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

}
