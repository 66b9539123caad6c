/*
 * Drives a multi-screen move-service request for the selected account. The steps are choosing the
 * account and the moving-to address, the mailing address, contact details, paper-free and
 * Salvation Army choices, stop and start dates with optional backup dates, time slots and access
 * instructions, then review and submission. User input comes in through the on...Click and
 * on...Change methods and is stored in BehaviorProcessors or plain fields. Screens read that state
 * back through Flowables and Singles, most of which a getter rebuilds on every access, and screen
 * changes go out as emissions on the nested Navigator. Later steps read what earlier steps stored,
 * so sendRPAEmail needs the account, the moving-to item, the mailing address, splitAddress and
 * both main dates to be set first.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.app.Application
import arrow.core.Either
import com.google.android.libraries.places.api.model.Place
import com.kizitonwose.calendarview.utils.yearMonth
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ExternalVendorDataStore
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.models.BillingOptions
import com.solretia.weenergies.models.CustomerInformation
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.MoveFromAddress
import com.solretia.weenergies.models.MoveServiceEmailConfirmationBody
import com.solretia.weenergies.models.MoveServiceRPAEmailBody
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.models.TurnOffInformation
import com.solretia.weenergies.models.TurnOnInformation
import com.solretia.weenergies.screens.datastore.getCustomer
import com.solretia.weenergies.screens.datastore.selectedAccountKey
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.screens.moveorders.stopservice.toThreeTenDate
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asLongDateMonthWithOrdinal
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.formatYYYYMMDDWithDashes
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.has5DigitsAtEnd
import com.solretia.weenergies.utils.isEmailValid
import com.solretia.weenergies.utils.isPhoneValid
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.removePostalExtCd
import com.solretia.weenergies.utils.time12HourFormat
import com.solretia.weenergies.utils.time24Format
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.Triple
import kotlin.Unit
import org.threeten.bp.format.TextStyle

/**
 * Stripped from the start of a slot's formattedTimeRange on the submitted cards. removePrefix
 * leaves the text unchanged when it does not begin with this exact string, trailing space
 * included.
 */
const val TIME_PREFIX = "Between "

/**
 * Holds the state of a move flow with separate stop-side and start-side data: dates, backup dates,
 * appointment slots and access instructions for each.
 *
 * Holds the state of the move-service flow (location, contact info, stop and start scheduling,
 * review) in BehaviorProcessors, which replay their latest value to each new subscriber, so a
 * screen that subscribes later still sees earlier input.
 *
 * View model for the move service flow: mailing address and PO box handling, unit number entry,
 * paper free and salvation army options, and the stop date selection.
 *
 * Backs the move-service stop-date flow. Stop and backup dates are held as threeten dates in
 * processors and converted to java.time for the screen.
 *
 * Form state lives in BehaviorProcessors so each submit reads the latest value; a processor's
 * value stays null until something is emitted, and the submit methods treat several of those nulls
 * as fatal.
 *
 * Holds the move-service flow's navigation and exit analytics. isShareWarmth only changes how a
 * "billing" exit step is reported.
 */
class MoveServiceViewModel(
    app: Application,
    internal val accountsDataStore: AccountsDataStore,
    internal val moveOrdersDataStore: MoveOrdersDataStore,
    private val externalVendorDataStore: ExternalVendorDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    isDualFuel: Boolean,
    private val analyticsReporter: AnalyticsReporter,
    profileDataStore: ProfileDataStore,
    contactMethodsDataStore: ContactMethodsDataStore,
) : BaseViewModel<MoveServiceViewModel>() {

    /**
     * Used only for getString calls while sendRPAEmail builds the request body. It holds the
     * Application rather than any screen.
     */
    private val context: Application = app
    /**
     * Picks the WPS wording in the backup-date review lines and the submitted cards. It also sets
     * the envelope flag in stopShowImageOrCalendar and startShowImageOrCalendar.
     */
    internal val isWPS: Boolean = isDualFuel

    /**
     * Every screen change in the flow is an emission on one of this navigator's processors; init
     * sends the first one, showLocationFragment.
     */
    val navigator = Navigator()

    /**
     * Filled by onLocationSelected, setAccountValue and availableDates.
     * onSelectDateListNextButtonClick, sendConfirmationEmail and sendRPAEmail dereference it with
     * !!, so one of those lookups must have finished before they run.
     */
    internal var accountValue: Account? = null
    private var appointmentTime: String? = null
    /**
     * Sent as the customer name in both submission emails, as an empty string while it is still
     * null.
     */
    internal var customerName: String? = null
    /**
     * Both flags are read only when belowText or isAccountPaperFreeEnrolled is accessed, so a
     * later change reaches a screen only if that screen reads the getter again.
     */
    var isAccountAutoPayEnrolled = false
    var isAccountPFEnrolled = false
    /**
     * Copied from the eligibility answer when onNextClickLocation's zip succeeds.
     */
    private var isEligibleForStop: Boolean? = null
    private var isHeatShare = false
    /**
     * Set from the stop-service status in onNextClickLocation. stopMarryEligible dereferences it
     * with !!, so that call must have succeeded first.
     */
    private var isMarryEligible: Boolean? = null
    /**
     * Follows the paper-free checkbox. It decides the progress bar title, paperFreeOptIn in the
     * confirmation email and the paper-free line of the request email.
     */
    internal var isPFEnrolled = false
    private var isWeOrWps = false
    /**
     * Marrying date from the stop-service status, converted to java.time. Comparing it with
     * stopDateProcessor.value?.toJavaTime() decides whether the chosen stop date counts as the
     * marrying date; when both sides are null they compare equal.
     */
    private var marryingDefaultDate: LocalDate? = null
    /**
     * No method in this class assigns it. The review lines, the customer-service message and the
     * request email read it with empty fallbacks.
     */
    var moveFromAddress: MoveFromAddress? = null
    private var moveFromTime: String? = null
    private var moveToTime: String? = null
    private var premiseServiceSequenceNumber: Int? = null
    /**
     * Plain copy of salvationArmyCheckProcessor, so sendRPAEmail can read the choice without
     * subscribing.
     */
    private var salvationArmyChecked = false
    /**
     * java.time copies of the chosen dates, kept beside the threeten processors. focusMonth reads
     * selectedStopDate, and backupStartDateCalendarParams reads selectedStartDate to decide
     * whether the marrying date applies.
     */
    var selectedBackupStartDate: LocalDate? = null
    var selectedBackupStopDate: LocalDate? = null
    var selectedStartDate: LocalDate? = null
    var selectedStopDate: LocalDate? = null
    /**
     * Moving-from address lines. sendRPAEmail dereferences it with !! and strips each line's
     * postal extension, while the confirmation email falls back to an empty list.
     */
    internal var splitAddress: List<String>? = null
    private var startAppointmentTime: String? = null
    /**
     * Both are assigned only inside the startDateSubtitle combiner. They stay null until a screen
     * has subscribed to startDateSubtitle and both of its sources have emitted; the start review
     * getters and sendRPAEmail read them.
     */
    private var startMarryEligible: Boolean? = null
    private var startMarryingDate: LocalDate? = null

    //region email properties

    private val invalidEmailProcessor = BehaviorProcessor.create<Either<DataError, Boolean>>()

    //endregion

    //region phone number properties

    private val invalidPhoneProcessor = BehaviorProcessor.create<Either<DataError, Boolean>>()

    //endregion

    // Location Screen Processors
    internal val phoneNumberProcessor = BehaviorProcessor.createDefault("")
    /**
     * Starts as "" so email has a value at once. init replaces it with the profile email, and
     * onNextContactInfoButtonClicked with the typed text.
     */
    internal val emailProcessor = BehaviorProcessor.createDefault("")
    /**
     * Nickname of the chosen account; every emission makes items fetch the account keys again.
     */
    internal val selectedAccount = BehaviorProcessor.createDefault<String>("")
    /**
     * Account key behind every per-account lookup. Streams built with firstOrError take the value
     * current at subscription, which is "" until init's selected-key lookup or onLocationSelected
     * pushes one.
     */
    private val selectedAccountId = BehaviorProcessor.createDefault("")
    /**
     * Starts as valid. onMovingToTextChanged marks it invalid, and only onMovingToAddressSelected
     * with a real suggestion marks it valid again.
     */
    private val invalidAddress = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(false.dataModelSuccess)
    /**
     * Moving-from text passed to onNextClickLocation; stopServiceAddress dereferences its value
     * with !!.
     */
    private val movingFromProcessor = BehaviorProcessor.createDefault("")
    /**
     * The committed moving-to item, set by onMovingToAddressPrimaryCtaClick. It has no default, so
     * the review address streams and every start-side lookup wait until it holds an item.
     */
    internal val movingToProcessor = BehaviorProcessor.create<AutocompleteItem>()
    /**
     * Candidate moving-to item shown on the moving-to screen; the primary button copies it into
     * movingToProcessor and addressProcessor.
     */
    private val preselectedMovingToProcessor = BehaviorProcessor.create<AutocompleteItem>()

    // The optional address which this service will be directed to
    internal val addressProcessor = BehaviorProcessor.create<Address>()

    // True if the customer has checked the PO Box checkbox, otherwise false
    private val poBoxCheckedProcessor = BehaviorProcessor.createDefault(false)

    // True if the PO box number that the customer is typing into the text field is invalid
    private val invalidPoBoxNumberProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess)

    // True if the PO box city/state/zip code that the customer is typing into the text field is invalid
    private val invalidPoBoxCityStateZipCodeProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess)

    //region Paperless Properties
    // The customers selection of PaperFreeEnroll
    internal val paperFreeEnrollProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess)
    //endregion

    //region Schedule appointment properties
    internal val stopDateProcessor = BehaviorProcessor.create<org.threeten.bp.LocalDate>()
    /**
     * Backup stop date. Both emails send an empty value when it was never set.
     */
    private val backupStopDateProcessor = BehaviorProcessor.create<org.threeten.bp.LocalDate>()
    /**
     * Stop-side service dates; datesResult and appointmentTimesAvailable map each emission into
     * list items.
     */
    internal val availableDatesProcessor =
        BehaviorProcessor.create<Either<DataError, ServiceDates>>()
    /**
     * Access-instruction state: whether "no instructions" is checked, the saved text shown on
     * screen, and whether typed text enables the button.
     */
    private val noInstructionsCheckedProcessor = BehaviorProcessor.createDefault(false)
    private val accessInstructionsTextProcessor = BehaviorProcessor.createDefault<String>("")
    private val instructionsButtonEnabledProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Chosen stop time slot. Whether it is present decides if the request email carries a stop
     * appointment time.
     */
    internal val timeSlotProcessor = BehaviorProcessor.create<TimeSlots>()

    /**
     * Raw moving-to query text, debounced by subscribeToMatchingAddressResults before any address
     * lookup.
     */
    private val matchingAddressProcessor = BehaviorProcessor.create<String>()
    /**
     * Lets onMovingToAddClick report the tap only once in this view model's life.
     */
    private val canTrackAnalytics = BehaviorProcessor.createDefault(true)

    /**
     * instructionsText holds typed but unsaved text. instructionsTextBackup keeps it while "no
     * instructions" is checked, so that unchecking can restore it.
     */
    private var instructionsText = ""
    private var instructionsTextBackup = ""

    /**
     * Set by onCancelMoveServiceClick and read only when an exit is confirmed. It stays empty if
     * exit is confirmed without a prior cancel click.
     */
    private var exitStep = ""

    var fullAddress: String? = null

    /**
     * Decides where onCallCustomerScreenDoneClick goes: OVERVIEW returns to the dashboard and EXIT
     * leaves the flow. The ineligible stop path, the outside-area path and
     * showCallCustomerServiceAfterError switch it to EXIT.
     */
    internal var callCustomerNavFlag: MoveOrdersCallCustomerServiceViewModel.NavigationFlag? =
        MoveOrdersCallCustomerServiceViewModel.NavigationFlag.OVERVIEW

    /**
     * Fixed at true. The request email's share-the-warmth line therefore follows
     * salvationArmyChecked alone, and a "billing" exit step is reported as "warmth" unless
     * isHeatShare is set.
     */
    private val isShareWarmth = true

    /**
     * Cold Single: each subscription, such as from onLocationInputClick or arrowIconVisibility,
     * subscribes to getAccountKeys() again.
     */
    private val hasMultipleAccounts: Single<Either<DataError, Boolean>>

    /**
     * Subscribes to getAccountKeys() again on every selectedAccount emission, including the
     * initial "" and the nickname set in init.
     */
    val items: Flowable<Either<UIError, List<LocationAccount>>>

    val titleMovingScreen: Flowable<Either<UIError, StringResource>>
    val arrowIconVisibility: Single<Either<UIError, Boolean>>

    val selectedAccountNickname: Flowable<Either<UIError, String>>

    val nextFormButtonDisabled: Flowable<Either<UIError, Boolean>>
    val isInvalidAddress: Flowable<Either<UIError, Boolean>>

    val movingToAddress: Flowable<Either<UIError, String>>

    /**
     * Drives the clear icon of the moving-to field. It is written by text changes and, as a side
     * effect, by selectedAddress and selectedFullAddress.
     */
    val clearIconVisibilityProcessor = BehaviorProcessor.create<Boolean>()

    /**
     * Current suggestion list. It is emptied for short queries, by hideSuggestions and by a clear.
     */
    internal val autocompleteProcessor = BehaviorProcessor.create<List<AutocompleteItem>>()

    /**
     * Built once in init but cold: every subscription runs the eligibility request for the account
     * id current at that moment.
     */
    private val isStopServiceEligible: Single<Either<DataError, Boolean>>

    //region properties for screen Contact Information
    /**
     * These streams are created once with the view model, unlike the getter-based streams below.
     */
    val email: Flowable<Either<UIError, String>>
    val emailErrorVisibility: Flowable<Either<UIError, Boolean>>
    val phoneNumber: Flowable<Either<UIError, String>>
    val phoneErrorVisibility: Flowable<Either<UIError, Boolean>>
    val nextContactInfoButtonEnabled: Flowable<Either<UIError, Boolean>>

    //endregion

    // salvation army checkbox
    // The customer's choice for the Salvation Army option
    private val salvationArmyCheckProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess)

    // scheduling service screen processors
    val stopDateButtonEnabled: Flowable<Either<UIError, Boolean>>

    /**
     * Starts at false and emits again for every backup stop date picked.
     */
    val backupStopDateButtonEnabled: Flowable<Either<UIError, Boolean>>

    // start appointment properties
    internal val startDateProcessor = BehaviorProcessor.create<org.threeten.bp.LocalDate>()
    /**
     * Backup start date picked on the backup start calendar. sendRPAEmail formats it and sends ""
     * when it is unset.
     */
    private val backupStartDateProcessor = BehaviorProcessor.create<org.threeten.bp.LocalDate>()
    /**
     * Start-side service dates for the moving-to premise; the start time lists are mapped from it.
     */
    internal val availableStartDatesProcessor =
        BehaviorProcessor.create<Either<DataError, ServiceDates>>()
    /**
     * Chosen start time slot. When it is present, the request email appends its begin and end
     * times to the start date.
     */
    internal val startAppointmentProcessor = BehaviorProcessor.create<TimeSlots>()
    /**
     * Start-side twins of the stop access-instruction state, driven the same way by the start
     * handlers.
     */
    private val noStartInstructionsCheckedProcessor = BehaviorProcessor.createDefault(false)
    private val startAccessInstructionsTextProcessor = BehaviorProcessor.createDefault<String>("")
    private val startInstructionsButtonEnabledProcessor = BehaviorProcessor.createDefault(false)
    private var startInstructionsText = ""
    private var startInstructionsTextBackup = ""
    val backupStartDateButtonEnabled: Flowable<Either<UIError, Boolean>>

    //region Review Screen Properties
    val movingToAddressLineOneReview: Flowable<Either<UIError, String>>
    val movingToAddressLine2Text: Flowable<Either<UIError, String>>
    val movingToAddressLine2Visibility: Flowable<Either<UIError, Boolean>>
    val movingToAddressCityStateZipReview: Flowable<Either<UIError, String>>
    //endregion

    val isPaperFreeEnrolled: Flowable<Either<UIError, Boolean>>

    /**
     * Assigned in init and cold. Each zip in stopHasElectricCANM and startHasElectricCANM
     * subscribes again, using the account id current at that moment.
     */
    private val accountHasElectricService : Single<Either<DataError,Boolean>>

    /**
     * Null means the answer is not known yet. Checks against true and against false both fail on
     * null.
     * Nullable flags start as null, which stays distinct from false. Code reading them has to
     * handle the not-yet-known case separately from a negative answer.
     */
    var canAutocompleteValue: Boolean? = null
    /**
     * Start-side counterpart of canAutocompleteValue. The start review line, the submitted card
     * and both emails read it under the same null rules.
     */
    var canStartAutocompleteValue: Boolean? = null

    companion object {
        /**
         * Typing must pause for 500 ms before a lookup runs, and queries shorter than 3 characters
         * only clear the list.
         */
        private const val AUTOCOMPLETE_DEBOUNCE_INTERVAL_MS = 500L
        private const val AUTOCOMPLETE_MIN_INPUT_NUM = 3
        /**
         * Rewrites the account number for the customer-service message. "12-34" becomes
         * "12-000034" after replace("-", "-0000") and then "012-000034" with the "0" prefix.
         */
        private const val LOCATION_PREFIX = "0"
        private const val LOCATION_PADDING = "0000"
    }

    init {
        // Initialize the navigator with the first screen
        navigator.apply {
            // Sent first, so the location screen shows before any data has loaded.
            showLocationFragment.onNext(uiModelUnit)
        }

        // Takes only the first selected-key result. A Left leaves both processors at their ""
        // defaults.
        disposables += accountsDataStore.selectedAccountKey().firstOrError()
            .subscribeBy { uiModel ->
                when (uiModel) {
                    is Either.Right -> {
                        selectedAccount.onNext(uiModel.b.nonNullNickname)
                        selectedAccountId.onNext(uiModel.b.accountKey)
                    }

                    is Either.Left -> Unit
                }
            }

        // Loads the full account for the same key under the loading spinner. Only a Right reaches
        // AccountLoadedHandler.
        disposables += accountsDataStore.selectedAccountKey()
            .firstOrError()
            .flatMap { selectedAccountKey ->
                selectedAccountKey.flatMapSingle { accountKey ->
                    accountsDataStore.getAccount(accountKey.accountKey)
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy {
                it.map(AccountLoadedHandler(this))
            }

        // Contacts load under the spinner, and only a Right reaches PhoneContactHandler. The
        // resulting Either then goes to UnitEitherDiscarder.
        disposables += contactMethodsDataStore.getContacts().map {
            it.map(PhoneContactHandler(this))
        }.monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = UnitEitherDiscarder)

        // The profile email overwrites the "" default when it arrives; an error leaves
        // emailProcessor as it is.
        disposables += profileDataStore.getEmail().map {
            it.map { email ->
                emailProcessor.onNext(email)
            }
        }.monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = UnitEitherIgnorer)

        // Starts the single debounced query pipeline, which lives as long as disposables.
        subscribeToMatchingAddressResults()

        hasMultipleAccounts =
            accountsDataStore.getAccountKeys().map(HasMultipleAccountsLambda)

        items = selectedAccount.flatMap {
            accountsDataStore.getAccountKeys().map(AccountKeysToLocationAccounts(this)).toFlowable()
        }

        titleMovingScreen =
            accountsDataStore.getAccountKeys()
                .map(TitleMovingScreenToUiModel)
                .toFlowable()

        arrowIconVisibility = hasMultipleAccounts.map(ArrowIconVisibility)
        selectedAccountNickname = selectedAccount.map(SelectedAccountNicknameMapper)
        nextFormButtonDisabled = invalidAddress.map(FormButtonDisabledMapper)
        isInvalidAddress = invalidAddress.map(IsInvalidAddressLambda)
        movingToAddress = movingToProcessor.map(MovingToAddressSelector)

        // Not subscribed here. onNextClickLocation zips it, so the eligibility request runs once
        // per Next click.
        isStopServiceEligible = selectedAccountId.firstOrError()
            .flatMap { accountId ->
                moveOrdersDataStore.getStopServiceEligibility(accountId).map(IsStopServiceEligibleLambda)
            }
            .monitoredBy(loadingSpinnerViewModel)


        // Email Validation

        email = emailProcessor.map(EmailLambda)
        emailErrorVisibility =
            invalidEmailProcessor.map(EmailErrorVisibilityLambda)

        // Phone Validation
        phoneNumber = phoneNumberProcessor
            .filter(PhoneNumberNotEmpty)
            .map(PhoneNumberSuccess)

        phoneErrorVisibility =
            invalidPhoneProcessor.map(PhoneErrorVisibilityMapper)

        // The combiner reads addressProcessor.value only when email or phone validity changes, so
        // setting the mailing address alone does not re-emit. For example, both fields valid with
        // an address already set gives true.
        nextContactInfoButtonEnabled = Flowable.combineLatest(
            invalidEmailProcessor, invalidPhoneProcessor,
            Either.combine2 { invalidEmail: Boolean, invalidPhone: Boolean ->
                !invalidEmail && !invalidPhone && addressProcessor.value != null
            }
        ).map(ContactInfoEnabledMapper)

        // Starts with false, so the button stays off until a stop date is pushed by the calendar
        // or by onNextClickLocation's marrying date.
        stopDateButtonEnabled = stopDateProcessor.map(StopDateButtonEnabledAlways).startWith(false.uiModelSuccess)

        backupStopDateButtonEnabled = backupStopDateProcessor
            .map(BackupStopDateButtonEnabled)
            .startWith(false.uiModelSuccess)

        // Starts at false and emits again for every backup start date picked.
        backupStartDateButtonEnabled = backupStartDateProcessor
            .map(BackupStartDateButtonEnabled)
            .startWith(false.uiModelSuccess)

        // review
        movingToAddressLineOneReview = movingToProcessor
            .map(MovingToAddressLineOneReview)

        // The review address lines map the committed moving-to item. They change only when the
        // primary button or a text change pushes a new item.
        movingToAddressLine2Text = movingToProcessor
            .map(MovingToAddressLine2Text)

        movingToAddressLine2Visibility = movingToProcessor
            .map(MovingToAddressLine2Visibility)

        movingToAddressCityStateZipReview = movingToProcessor
            .map(MovingToCityStateZipReview)

        isPaperFreeEnrolled = paperFreeEnrollProcessor
            .map(IsPaperFreeEnrolledLambda)

        // Account lookup for the id current at subscription, mapped by ElectricServiceMapper.
        accountHasElectricService = selectedAccountId.firstOrError()
            .flatMap { accountId -> accountsDataStore.getAccount(accountId) }
            .map(ElectricServiceMapper)
    }
    /**
     * Snapshot of isWeOrWps, taken each time the getter is read.
     */
    val showElectricServiceKey: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just(isWeOrWps.uiModelSuccess)

    val clearContentIconVisibility: Flowable<Either<UIError, Boolean>>
        get() = clearIconVisibilityProcessor.map { it.uiModelSuccess }

    val autocompleteItems: Flowable<Either<UIError, List<AutocompleteItem>>>
        get() = autocompleteProcessor.map { it.uiModelSuccess }

    /**
     * Every click fetches the account keys again. The chooser opens only for a Right true; an
     * error or a single account leaves the screen as it is.
     */
    fun onLocationInputClick() {
        disposables += hasMultipleAccounts.subscribeBy { either ->
            when (either) {
                is Either.Right -> if (either.b) {
                    navigator.showLocationChooserDialog.onNext(uiModelUnit)
                }
                is Either.Left -> Unit
            }
        }
    }

    /**
     * After the first call canTrackAnalytics is false, so later taps go unreported. A committed
     * item with a non-empty address is reopened for editing; otherwise the screen starts from an
     * empty placeholder marked as a no-result state.
     */
    fun onMovingToAddClick() {
        if (canTrackAnalytics.value!!) {
            analyticsReporter.trackMovingToAddressTapped()
        }
        canTrackAnalytics.onNext(false)
        val movingTo = movingToProcessor.value
        if (movingTo != null && movingTo.address.isNotEmpty()) {
            preselectedMovingToProcessor.onNext(movingToProcessor.value!!)
        } else {
            preselectedMovingToProcessor.onNext(AutocompleteItem.initEmpty().copy(notResultState = true))
        }
        navigator.showMovingToFragment.onNext(uiModelUnit)
    }

    /**
     * The doOnNext runs once per subscriber per emission, so two subscribers push the clear-icon
     * state twice. Only a non-empty address shows the icon.
     */
    val selectedAddress: Flowable<Either<UIError, String>>
        get() = preselectedMovingToProcessor
            .map { it.address.uiModelSuccess }
            .doOnNext { wrapper ->
                when (wrapper) {
                    is Either.Right -> clearIconVisibilityProcessor.onNext(wrapper.b.isNotEmpty())
                    is Either.Left -> Unit
                }
            }

    val selectedFullAddress: Flowable<Either<UIError, String>>
        get() = preselectedMovingToProcessor
            .map(SelectedFullAddressMapper)
            .doOnNext { wrapper ->
                when (wrapper) {
                    is Either.Right -> clearIconVisibilityProcessor.onNext(wrapper.b.isNotEmpty())
                    is Either.Left -> Unit
                }
            }

    /**
     * Any keystroke clears the committed moving-to item and marks the address invalid until a
     * suggestion is picked again. For example, typing "Ma" shows the clear icon, and 500 ms later
     * the 2-character query empties the suggestions.
     */
    fun onMovingToTextChanged(movingTo: String) {
        movingToProcessor.onNext(AutocompleteItem.initEmpty().copy(notResultState = true))
        invalidAddress.onNext(true.dataModelSuccess)
        clearIconVisibilityProcessor.onNext(movingTo.isNotEmpty())
        matchingAddressProcessor.onNext(movingTo)
    }

    private fun subscribeToMatchingAddressResults() {
        disposables += matchingAddressProcessor
            .debounce(AUTOCOMPLETE_DEBOUNCE_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .subscribeBy(onNext = { queryAddress ->
                // Too short queries clear the suggestions instead of hitting the address lookup
                if (queryAddress.isEmpty() || queryAddress.length < AUTOCOMPLETE_MIN_INPUT_NUM) {
                    autocompleteProcessor.onNext(emptyList())
                } else {
                    // A failed or empty lookup shows a single no-result row. Each
                    // lookup is added to `disposables` and ends when the view model does.
                    disposables += externalVendorDataStore.queryAddress(queryAddress)
                        .subscribeBy(onSuccess = MatchingAddressResultsHandler(this))
                }
            })
    }

    /**
     * The no-result row carries notResultState, so tapping it neither preselects it nor makes the
     * address valid.
     */
    fun onMovingToAddressSelected(autocompleteItem: AutocompleteItem) {
        if (!autocompleteItem.notResultState) {
            preselectedMovingToProcessor.onNext(autocompleteItem)
            invalidAddress.onNext(false.dataModelSuccess)
        }
    }

    /**
     * onMovingToTextChanged("") queues an empty query that clears the suggestions after the
     * debounce. The remaining lines reset both moving-to processors to the placeholder.
     */
    fun onClearAutocompleteContentClick() {
        onMovingToTextChanged("")
        navigator.clearAutocomplete.onNext(uiModelUnit)
        invalidAddress.onNext(true.dataModelSuccess)
        preselectedMovingToProcessor.onNext(AutocompleteItem.initEmpty().copy(notResultState = true))
        movingToProcessor.onNext(AutocompleteItem.initEmpty().copy(notResultState = true))
    }

    /**
     * Clears the suggestions at once, without waiting for the debounce.
     */
    fun hideSuggestions() {
        autocompleteProcessor.onNext(emptyList())
        navigator.clearAutocompleteSuggestions.onNext(uiModelUnit)
    }

    /**
     * Nickname and id change immediately, so items and the per-account lookups switch over at
     * once. accountValue follows only when the account request succeeds.
     */
    fun onLocationSelected(item: LocationAccount) {
        selectedAccount.onNext(item.name)
        selectedAccountId.onNext(item.accountId)
        disposables += accountsDataStore.getAccount(item.accountId)
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy { wrapper ->
                wrapper.map { account ->
                    accountValue = account
                    LocationSelectedAccountHandler(this)(account)
                }
            }
    }

    /**
     * Fire-and-forget lookup for the current id, or "" when there is none. The result lands in
     * accountValue whenever it arrives, and errors are dropped.
     */
    private fun setAccountValue() {
        disposables += accountsDataStore.getAccount(selectedAccountId.value ?: "")
            .map { it.map { account -> accountValue = account } }
            .subscribeBy { }
    }

    /**
     * setAccountValue runs alongside the zip below with no ordering between them. The ineligible
     * branch therefore uses whatever accountValue holds when the zip finishes, and a Left from
     * either request ends the click without navigation.
     */
    fun onNextClickLocation(movingFrom: String) {
        setAccountValue()
        movingFromProcessor.onNext(movingFrom)
        disposables += Single.zip(
            isStopServiceEligible,
            getStopServiceStatus(),
            Either.combine2 { isEligible: Boolean, status: MarryingStatus -> Pair(isEligible, status) }
        )
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy { either ->
                when (either) {
                    is Either.Right -> {
                        val (isEligible, status) = either.b
                        isEligibleForStop = isEligible
                        // The marrying date becomes both the default stop date and the reference
                        // for later marrying checks. onStopDateSelected(null) leaves the stop date
                        // untouched when there is no marrying date.
                        marryingDefaultDate = status.marryingDate?.toJavaTime()
                        isMarryEligible = status.marryingEligible
                        premiseServiceSequenceNumber = status.premiseServiceSequenceNumber
                        if (isEligible) {
                            selectedStopDate = marryingDefaultDate
                            onStopDateSelected(marryingDefaultDate)
                            navigator.showContactInfoFragment.onNext(uiModelUnit)
                        } else {
                            // Account number is reformatted with padded segments for the customer service message
                            val accountNumber = accountValue?.number?.replace("-", "-$LOCATION_PADDING")
                            navigator.showCallCustomerServiceFragment.onNext(
                                StringResource(
                                    R.string.rpa_email_call_customer_service_content,
                                    LOCATION_PREFIX + accountNumber,
                                    fullAddress.orEmpty(),
                                    "move"
                                ).uiModelSuccess
                            )
                            // Makes Done on the customer-service screen leave the flow instead of
                            // returning to the dashboard.
                            callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
                        }
                    }
                    is Either.Left -> Unit
                }
            }
    }

    fun onShowMovingOutsideAddressFragment() {
        analyticsReporter.trackPropertyNotServiceArea("move")
        navigator.showMovingOutsideAddressFragment.onNext(uiModelUnit)
    }

    fun onNoMovingAddressOutside() {
        analyticsReporter.trackUnableFindStartAddress("move")

        navigator.showCallCustomerService.onNext(
            Pair(
                StringResource(R.string.move_orders_move_service),
                StringResource(R.string.start_service_call_customer_service_address)
            ).uiModelSuccess
        )

        callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
    }

    fun onContinueStopServiceClick() {
        navigator.showConfirmStopService.onNext(uiModelUnit)
    }

    fun onClickMovingToFragmentSecondaryButton() {
        navigator.showServiceAreaFragment.onNext(uiModelUnit)
    }

    /**
     * Requires a preselected item (!!). The moving-to address also becomes the default mailing
     * address, flagged as the same as the move address, with missing fields set to empty strings.
     */
    fun onMovingToAddressPrimaryCtaClick() {
        movingToProcessor.onNext(preselectedMovingToProcessor.value!!)

        addressProcessor.onNext(
            Address(
                street = preselectedMovingToProcessor.value?.addressLine ?: "",
                number = "",
                unitNumber = preselectedMovingToProcessor.value?.addressLine2,
                neighbourhood = "",
                city = preselectedMovingToProcessor.value?.addressCity ?: "",
                stateShort = preselectedMovingToProcessor.value?.addressState ?: "",
                zipCode = preselectedMovingToProcessor.value?.addressZip ?: "",
                country = "UNITED STATES",
                countryShort = "US",
                fullAddress = preselectedMovingToProcessor.value?.address,
                isSameAsMoveAddress = true
            )
        )

        // Returns to the location screen with the moving-to address filled in.
        navigator.showLocationFragment.onNext(uiModelUnit)
    }

    /**
     * A new stream on each access. Each selectedAccountId emission fetches the customer again, and
     * any data error reaches the screen as UIError.General.
     */
    val name: Flowable<Either<UIError, String>>
        get() = selectedAccountId
            .flatMap { accountId -> accountsDataStore.getCustomer(accountId).toFlowable() }
            .map { wrapper -> wrapper.map(CustomerNameSetter(this)) }
            .map { it.mapLeft<UIError> { UIError.General } }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Both validators store the inverse of the check, so true means invalid; the contact Next
     * button needs both to be false.
     */
    fun onPhoneTextChange(phoneText: String) {
        val isInvalid = !phoneText.isPhoneValid()
        invalidPhoneProcessor.onNext(isInvalid.dataModelSuccess)
    }

    fun onEmailTextChange(emailText: String) {
        val isInvalid = !emailText.isEmailValid()
        invalidEmailProcessor.onNext(isInvalid.dataModelSuccess)
    }

    fun onMailingAddressClick() {
        navigator.showMailingAddressScreen.onNext(uiModelUnit)
    }

    /**
     * Stores the typed values, then reads the paper-free choice once. Being already enrolled with
     * isWeOrWps set skips straight to the stop date; anything else shows the paper-free screen,
     * and a Left does nothing.
     */
    fun onNextContactInfoButtonClicked(phoneText: String, emailText: String) {
        phoneNumberProcessor.onNext(phoneText)
        emailProcessor.onNext(emailText)
        disposables += paperFreeEnrollProcessor.firstOrError().subscribeBy { enrolledInPaperFree ->
            when (enrolledInPaperFree) {
                is Either.Left -> {
                }
                is Either.Right -> {
                    if (enrolledInPaperFree.b && isWeOrWps) {
                        // enrolledInPaperFree is True
                        navigator.showSelectStopDateFragment.onNext(uiModelUnit)
                    } else {
                        navigator.showPaperFreeFragment.onNext(uiModelUnit)
                    }
                }
            }
        }
    }

    /**
     * Empty inputs do not overwrite, so a blank field keeps the earlier loaded or typed value.
     */
    fun saveEmailAndPhoneData(phoneText: String, emailText: String) {
        if (phoneText.isNotEmpty()) {
            phoneNumberProcessor.onNext(phoneText)
        }
        if (emailText.isNotEmpty()) {
            emailProcessor.onNext(emailText)
        }
    }

    /**
     * Move Mailing Address Mappers
     */
    val displayMailingAddress: Flowable<Either<UIError, StringResource>>
        get() = addressProcessor.map(DisplayMailingAddressLambda)

    /**
     * The same addressProcessor drives each mailing-address text field through its own mapper.
     */
    val addressText: Flowable<Either<UIError, StringResource>>
        get() = addressProcessor.map(AddressStreetResource)

    fun getCityStateZipText(): Flowable<Either<UIError, StringResource>> =
        addressProcessor.map(CityStateZipTextLambda)

    fun getCountryText(): Flowable<Either<UIError, StringResource>> =
        addressProcessor.map(CountryTextLambda)

    /**
     * PO Box PO Number Mappers
     */
    fun getPoNumberText(): Flowable<Either<UIError, StringResource>> =
        addressProcessor.map(PoNumberTextMapper)

    /**
     * PO Box PO City, State, Zip Mappers
     */
    fun getPoCityText(): Flowable<Either<UIError, StringResource>> =
        addressProcessor.map(PoCityTextMapper)

    /**
     * PO Box CheckBox Mappers
     */
    fun getPoChecked(): Flowable<Either<UIError, Boolean>> =
        poBoxCheckedProcessor.map { checked ->
            checked.uiModelSuccess
        }

    /**
     * Address Visibility
     */
    val addressVisibility: Flowable<Either<UIError, Boolean>>
        get() = Flowable.combineLatest(
            addressProcessor.map { address -> address.street.isNotEmpty().dataModelSuccess },
            poBoxCheckedProcessor.map { checked -> checked.dataModelSuccess },
            Either.combine2 { hasAddress: Boolean, poBoxChecked: Boolean -> hasAddress && !poBoxChecked }
        ).map { it.mapLeft { UIError.General } }

    /**
     * AutoComplete Address + PO Box Mapper
     */
    val autoCompleteVisibility: Flowable<Either<UIError, Boolean>>
        get() = poBoxCheckedProcessor.map { checked ->
            (!checked).uiModelSuccess
        }

    /**
     * PO Box view visibility and its subviews
     */
    val poBoxVisibility: Flowable<Either<UIError, Boolean>>
        get() = poBoxCheckedProcessor.map { checked ->
            checked.uiModelSuccess
        }

    /**
     * PO Box TextInputLayout visibility
     */
    fun getPoBoxNumberErrorVisibility(): Flowable<Either<UIError, Boolean>> =
        invalidPoBoxNumberProcessor.map { it.mapLeft { UIError.General } }

    fun getPoBoxCityStateZipCodeErrorVisibility(): Flowable<Either<UIError, Boolean>> =
        invalidPoBoxCityStateZipCodeProcessor.map { it.mapLeft { UIError.General } }

    /**
     * For example, with the PO box checked, a non-blank number and a valid city line give true;
     * unchecked, any address ever pushed gives true. All three sources have defaults, so the
     * leading false is replaced at once.
     */
    fun getMailingAddressNextButtonEnabled(): Flowable<Either<UIError, Boolean>> {
        return Flowable.combineLatest(
            invalidPoBoxNumberProcessor,
            invalidPoBoxCityStateZipCodeProcessor,
            poBoxCheckedProcessor.map { it.dataModelSuccess },
            Either.combine3 { poBoxNumberInvalid: Boolean, poBoxCityStateZipCodeInvalid: Boolean, poBoxChecked: Boolean ->
                Triple(poBoxNumberInvalid, poBoxCityStateZipCodeInvalid, poBoxChecked)
            }
        )
            .map {
                val result = it.map { (poBoxNumberInvalid, poBoxCityStateZipCodeInvalid, poBoxChecked) ->
                    if (poBoxChecked) {
                        !poBoxNumberInvalid && !poBoxCityStateZipCodeInvalid
                    } else {
                        addressProcessor.hasValue()
                    }
                }
                // NoInternetConnection becomes UIError.NoInternet, and any other data error
                // becomes UIError.General.
                when (result) {
                    is Either.Right -> result.b.uiModelSuccess
                    is Either.Left -> {
                        (if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                            .uiModelError
                    }
                }
            }
            .startWith(Flowable.just(false.uiModelSuccess))
    }

    fun onPoBoxChecked(isChecked: Boolean) {
        poBoxCheckedProcessor.onNext(isChecked)
    }

    /**
     * Blank text, including spaces only, is invalid, while "12" is valid.
     */
    fun onPoBoxNumberTextChange(text: String) {
        invalidPoBoxNumberProcessor.onNext(
            (!text.trim().isNotEmpty()).dataModelSuccess
        )
    }

    /**
     * Valid input needs non-blank text whose trimmed form passes has5DigitsAtEnd.
     */
    fun onPoBoxCityStateZipCodeTextChange(text: String) {
        invalidPoBoxCityStateZipCodeProcessor.onNext(
            (!(text.trim().isNotEmpty() && text.trim().has5DigitsAtEnd())).dataModelSuccess
        )
    }

    /**
     * Rebuilds the mailing address from the picked place, starting from Address.initEmpty(). A
     * component can carry several types and each type is matched; a later component of the same
     * type overwrites an earlier one.
     */
    fun onPlaceSelected(place: Place) {
        var newAddress = Address.initEmpty()

        var postCodeSuffix = ""
        place.addressComponents?.asList()?.forEach { addrComponent ->
            addrComponent.types.forEach {
                when (it) {
                    "street_number" -> {
                        newAddress = newAddress.copy(number = addrComponent.name)
                    }
                    "route" -> {
                        // Route and state prefer the short name, and the state falls back to ""
                        // when there is none.
                        newAddress = newAddress.copy(
                            street = addrComponent.shortName ?: addrComponent.name
                        )
                    }
                    "neighborhood" -> {
                        newAddress = newAddress.copy(neighbourhood = addrComponent.name)
                    }
                    "locality" -> {
                        newAddress = newAddress.copy(city = addrComponent.name)
                    }
                    "administrative_area_level_1" -> {
                        newAddress = newAddress.copy(stateShort = addrComponent.shortName ?: "")
                    }
                    "country" -> {
                        newAddress = newAddress.copy(country = addrComponent.name)
                    }
                    "postal_code" -> {
                        newAddress = newAddress.copy(zipCode = addrComponent.name)
                    }
                    "postal_code_suffix" -> {
                        postCodeSuffix = addrComponent.name
                    }
                }
            }
        }

        // The suffix is joined with a dash, so zip "12345" with suffix "6789" gives "12345-6789".
        if (postCodeSuffix.isNotEmpty()) {
            newAddress = newAddress.copy(zipCode = newAddress.zipCode + "-" + postCodeSuffix)
        }

        // The street number is prepended to the street name
        newAddress = newAddress.copy(street = newAddress.number + " " + newAddress.street)

        // Replaces the previous address in full; the unit number screen can add a unit afterwards.
        addressProcessor.onNext(newAddress)
    }

    /**
     * With the PO box checked, the address is replaced by a PO-only one and the unit number screen
     * is skipped. Otherwise the address chosen earlier stays and the unit number screen follows.
     */
    fun onMailingAddressNextClick(
        poBoxNumber: String,
        poBoxCity: String
    ) {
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
            navigator.showContactInfoFragment.onNext(uiModelUnit)
        } else {
            navigator.showUnitNumberScreen.onNext(uiModelUnit)
        }
    }

    /**
     * Emits the same fixed text for each address emission, so it appears only once an address
     * exists.
     */
    val unitNumberText: Flowable<Either<UIError, StringResource>> get() =
        addressProcessor.map {
            StringResource(R.string.move_service_unit_number_text).uiModelSuccess
        }

    /**
     * A blank entry leaves the address as it is; any other text becomes its unit number before
     * contact info opens.
     */
    fun onUnitNumberNextClick(
        numberString: String
    ) {
        if (numberString.trim().isNotEmpty()) {
            addressProcessor.onNext(
                addressProcessor.value?.copy(
                    unitNumber = numberString
                )
            )
        }
        navigator.showContactInfoFragment.onNext(uiModelUnit)
    }

    /**
     * Snapshot of isWeOrWps: the option shows only while it is false.
     */
    fun isSalvationArmyVisible(): Flowable<Either<UIError, Boolean>> {
        return Flowable.just((!isWeOrWps).uiModelSuccess)
    }

    /**
     * With isShareWarmth fixed at true, isPFEnrolled false picks the paper-free title through the
     * first or second branch. isPFEnrolled true picks the Salvation Army title through the third
     * or fourth, whatever isHeatShare is.
     */
    fun getProgressBarText(): Flowable<Either<UIError, StringResource>> =
        if (!isPFEnrolled && isHeatShare) {
            Flowable.just(StringResource(R.string.move_service_paper_free_title_progress_bar).uiModelSuccess)
        } else if (!isPFEnrolled && isShareWarmth) {
            Flowable.just(StringResource(R.string.move_service_paper_free_title_progress_bar).uiModelSuccess)
        } else if (isHeatShare) {
            Flowable.just(StringResource(R.string.salvation_army_benefit_title).uiModelSuccess)
        } else if (isShareWarmth) {
            Flowable.just(StringResource(R.string.salvation_army_benefit_title).uiModelSuccess)
        } else {
            Flowable.just(StringResource(R.string.move_service_paper_free_title_progress_bar).uiModelSuccess)
        }

    fun onTermsAndConditionsClicked() {
        navigator.showTermsAndConditionsPage.onNext(uiModelUnit)
    }

    /**
     * Keeps the processor and the plain flag in step. The processor feeds the Next decision and
     * the review, and the flag feeds the emails and the progress title.
     */
    fun onPaperFreeCheckChange(isChecked: Boolean) {
        paperFreeEnrollProcessor.onNext(isChecked.dataModelSuccess)
        isPFEnrolled = isChecked
    }

    fun onSalvationArmyCheckChange(isChecked: Boolean) {
        salvationArmyCheckProcessor.onNext(isChecked.dataModelSuccess)
        salvationArmyChecked = isChecked
    }

    fun onNextPaperFreeButtonClicked() {
        navigator.showSelectStopDateFragment.onNext(uiModelUnit)
    }

    /**
     * Builds a new request on every call, for the id current at subscription. calendarParams,
     * stopDateSubtitle, backupCalendarParams, availableDates, stopHasElectricCANM and
     * onNextClickLocation each send their own.
     */
    private fun getStopServiceStatus(): Single<Either<DataError, MarryingStatus>> =
        selectedAccountId.flatMapSingle { accountId ->
                moveOrdersDataStore.getStopServiceStatus(accountId)
            }
            .firstOrError()
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Looks up the account for the current id, passes a successful one to
     * CanAutocompleteAccountLambda and keeps only the first result.
     */
    private fun getCanAutocomplete(): Single<Either<DataError, Boolean>> {
            return selectedAccountId
                .flatMapSingle { accountId -> accountsDataStore.getAccount(accountId) }
                .flatMapSingle {  wrapper ->
                    wrapper.flatMapSingle(onSuccess = CanAutocompleteAccountLambda(this))
                }
                .firstOrError()
        }

    /**
     * The subtitle text is fixed, but it appears only after the status request succeeds.
     */
    val stopDateSubtitle: Single<Either<UIError, StringResource>> get() {
        return getStopServiceStatus().map { wrapper ->
            val result = wrapper.map {
                StringResource(R.string.move_service_stop_date_subtitle)
            }
            when (result) {
                is Either.Right -> result.b.uiModelSuccess
                is Either.Left -> {
                    (if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                        .uiModelError
                }
            }
        }
    }

    /**
     * Calendar range for the stop date; a missing internet connection is reported as
     * [UIError.NoInternet], every other error as [UIError.General].
     */
    val calendarParams: Single<Either<UIError, Pair<LocalDate, LocalDate>>> get() =
                         getStopServiceStatus().map { wrapper ->
                             val either = wrapper.map { status ->
                                 val maxDate = if (status.marryingEligible && status.marryingDate != null) {
                                     // An eligible status with a marrying date caps the calendar
                                     // on that date. Otherwise the range runs from today to today
                                     // plus 60 days.
                                     status.marryingDate.toJavaTime()
                                 } else {
                                     LocalDate.now().plusDays(60L)
                                 }
                                 // Side effect: refreshes selectedStopDate from the processor each
                                 // time the range is computed.
                                 selectedStopDate = stopDateProcessor.value?.toJavaTime()
                                 Pair(LocalDate.now(), maxDate)
                             }
                             when (either) {
                                 is Either.Right -> either.b.uiModelSuccess
                                 is Either.Left -> (if (either.a is DataError.NoInternetConnection)
                                     UIError.NoInternet
                                 else
                                     UIError.General).uiModelError
                             }
                         }

    /**
     * A null date is ignored, which keeps the previous stop date.
     */
    fun onStopDateSelected(date: LocalDate?) {
        date?.let {
            stopDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    /**
     * Opens the calendar on the month of the chosen stop date, or on the current month when none
     * is chosen.
     */
    val focusMonth: YearMonth get() = selectedStopDate?.yearMonth ?: LocalDate.now()
            .yearMonth

    fun onSelectStopDateNextClick() {
        // Autocomplete decides the next screen: true goes on to the start date, a WPS account
        // to the backup stop date, and any other account to the times of the selected stop date.
        // Both requests send the selected stop date and fail with a NullPointerException if no
        // stop date has been chosen.
        this.disposables += getCanAutocomplete()
                .flatMap { wrapper ->
                    wrapper.flatMapSingle(onSuccess = StopDateNextClickHandler(this))
                }
                .flatMap {
                    // The available dates are loaded only when no screen was opened above.
                    // Errors reach the no-appointments dialog or the error subject instead.
                    it.flatMapSingle(onSuccess = StopDateFetchHandler(this))
                }
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy(
                        onSuccess = { wrapper ->
                            when (wrapper) {
                                is Either.Right -> Unit
                                is Either.Left -> wrapper.a.mapApigeeError(UIError.General, StopDateErrorHandler(this, wrapper))
                            }
                        }
                )
    }

    /**
     * Pairs the account with the stop-service status and keeps only the first pair. accountValue
     * is refreshed before AvailableDatesRequest runs.
     */
    internal val availableDates: Single<Either<DataError, ServiceDates>> get() {
        return Flowable.combineLatest(
                selectedAccountId.flatMapSingle { it: String ->
                    accountsDataStore.getAccount(it)
                },
                getStopServiceStatus().toFlowable(),
                Either.combine2 { account: Account, marryingStatus: MarryingStatus ->
                    Pair(account, marryingStatus)
                }
                   )
                .flatMapSingle { it ->
                    it.flatMapSingle { (account, marryingStatus) ->
                        accountValue = account
                        AvailableDatesRequest(this)(Pair(account, marryingStatus))
                    }
                }
                .monitoredBy(loadingSpinnerViewModel)
                .firstOrError()

    }

    /**
     * Calendar range for the backup stop date: today until the marrying date, or 60 days
     * ahead when there is none, together with the chosen stop date.
     */
    val backupCalendarParams: Flowable<Either<UIError, Triple<LocalDate, LocalDate, LocalDate>>> get() =
            Flowable.combineLatest(
                    getStopServiceStatus().toFlowable(),
                    stopDateProcessor
                            .map<Either<DataError, org.threeten.bp.LocalDate>> {
                                Either.right(it)
                            },
                    Either.combine2 { status: MarryingStatus, stopDate: org.threeten.bp.LocalDate ->
                        val minDate = LocalDate.now()
                        // Same range rule as calendarParams. The third value is the chosen stop
                        // date, so nothing is emitted until a stop date exists.
                        val maxDate = if (status.marryingEligible && status.marryingDate != null) {
                            status.marryingDate.toJavaTime()
                        } else {
                            LocalDate.now().plusDays(60L)
                        }
                        // Side effect: refreshes selectedBackupStopDate from the processor.
                        selectedBackupStopDate = backupStopDateProcessor.value?.toJavaTime()
                        Triple(
                                minDate,
                                maxDate,
                                stopDate.toJavaTime()
                        )
                    }).map { wrapper ->
                        when (wrapper) {
                            is Either.Right -> wrapper.b.uiModelSuccess
                            is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection)
                                UIError.NoInternet
                            else
                                UIError.General).uiModelError
                        }
                    }

    /**
     * A null date is ignored.
     */
    fun onBackupDateSelection(date: LocalDate?) {
        date?.let {
            backupStopDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    /**
     * The backup stop Next goes straight to access instructions.
     */
    fun onSelectBackupStopDateNextClick() {
        navigator.showAccessInstructionsFragment.onNext(uiModelUnit)
    }

    /**
     * Rebuilt on each access. Every service-date emission goes through DatesResultMapper.
     */
    val datesResult: Flowable<Either<UIError, List<DatesTimeAvailable>>> get() =
            availableDatesProcessor
                    .map { wrapper ->
                        val either = wrapper.map { serviceDates ->
                            DatesResultMapper(
                                    this
                            )(serviceDates)
                        }
                        when (either) {
                            is Either.Right -> either.b.uiModelSuccess
                            is Either.Left -> (if (either.a is DataError.NoInternetConnection)
                                UIError.NoInternet
                            else
                                UIError.General).uiModelError
                        }
                    }

    val dateSelection: Flowable<Either<UIError, TimeSlots>> get() =
            timeSlotProcessor
                    .map {
                        it.uiModelSuccess
                    }

    /**
     * Choosing a slot also moves the stop date to the slot's begin date, replacing a date picked
     * on the calendar, and keeps selectedStopDate in step.
     */
    fun onDateTimeSelected(timeSlots: TimeSlots) {
        appointmentTime = timeSlots.appointmentType
        stopDateProcessor.onNext(timeSlots.beginTime.toLocalDate())
        moveFromTime = timeSlots.beginTime.time24Format()
        selectedStopDate = timeSlots.beginTime.toLocalDate().toJavaTime()
        timeSlotProcessor.onNext(timeSlots)
    }

    /**
     * Needs accountValue and a stop date (both !!). A Right stores the autocomplete answer and
     * opens access instructions; a Left is dropped with no navigation.
     */
    fun onSelectDateListNextButtonClick() {
        disposables += moveOrdersDataStore.getStopServiceCanAutocomplete(
                accountValue?.id!!,
                stopDateProcessor.value!!
        )
                .subscribeBy { either ->
                    either.map {
                        canAutocompleteValue = it
                        navigator.showAccessInstructionsFragment.onNext(uiModelUnit)
                    }
                }
    }

    /**
     * Same source as datesResult, mapped by AppointmentTimesMapper instead.
     */
    val appointmentTimesAvailable: Flowable<Either<UIError, List<DatesTimeAvailable>>> get() =
            availableDatesProcessor
                    .map { wrapper ->
                        val either = wrapper.map { serviceDates ->
                            AppointmentTimesMapper(
                                    this
                            )(serviceDates)
                        }
                        when (either) {
                            is Either.Right -> either.b.uiModelSuccess
                            is Either.Left -> (if (either.a is DataError.NoInternetConnection)
                                UIError.NoInternet
                            else
                                UIError.General).uiModelError
                        }
                    }

    /**
     * Each value is wrapped in Right before the mapping, so this stream only ever emits success.
     */
    val noInstructionsChecked: Flowable<Either<UIError, Boolean>>
        get() = noInstructionsCheckedProcessor
            .map<Either<DataError, Boolean>> { Either.Right(it) }
            .map<Either<UIError, Boolean>> { wrapper ->
                when (wrapper) {
                    is Either.Right -> wrapper.b.uiModelSuccess
                    is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }

    /**
     * Say "gate code" was typed: checking the box saves it as the backup and clears the shown
     * text, and unchecking shows "gate code" again. Checking with empty text keeps any older
     * backup.
     */
    fun onInstructionCheckboxChecked(isChecked: Boolean) {
        noInstructionsCheckedProcessor.onNext(isChecked)
        if (isChecked) {
            if (instructionsText.isNotEmpty()) {
                instructionsTextBackup = instructionsText
            }
            accessInstructionsTextProcessor.onNext("")
        } else {
            accessInstructionsTextProcessor.onNext(instructionsTextBackup)
        }
    }

    val accessInstructionsText: Flowable<Either<UIError, String>>
        get() = accessInstructionsTextProcessor
            .map<Either<DataError, String>> { Either.Right(it) }
            .map<Either<UIError, String>> { wrapper ->
                when (wrapper) {
                    is Either.Right -> wrapper.b.uiModelSuccess
                    is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }

    /**
     * Enabled when text has been typed or "no instructions" is checked. Both sources have
     * defaults, so it emits false at once.
     */
    val accessInstructionsButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() {
            return Flowable.combineLatest(
                instructionsButtonEnabledProcessor
                    .map<Either<DataError, Boolean>> { Either.Right(it) },
                noInstructionsCheckedProcessor
                    .map<Either<DataError, Boolean>> { Either.Right(it) },
                Either.combine2 { enabled: Boolean, noInstructions: Boolean -> enabled || noInstructions }
            ).map<Either<UIError, Boolean>> { wrapper ->
                when (wrapper) {
                    is Either.Right -> wrapper.b.uiModelSuccess
                    is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }
        }

    /**
     * Typing does not change the shown saved text; saveInstructions pushes it.
     */
    fun onAccessInstructionTextChange(instructions: String) {
        instructionsText = instructions
        instructionsButtonEnabledProcessor.onNext(instructions.isNotEmpty())
    }

    fun saveInstructions() {
        accessInstructionsTextProcessor.onNext(instructionsText)
    }

    /**
     * Clears the typed text, its backup and the saved text together.
     */
    fun clearInstructions() {
        instructionsText = ""
        instructionsTextBackup = ""
        accessInstructionsTextProcessor.onNext(instructionsText)
    }

    /**
     * The saved text is what sendRPAEmail later sends as the stop access instructions.
     */
    fun onAccessInstructionPrimaryCtaClick() {
        saveInstructions()
        navigator.showSelectStartDateFragment.onNext(uiModelUnit)
    }

    /**
     * Keyed by the moving-to item's id. It waits for a committed moving-to item and uses only the
     * first one.
     */
    private fun getStartServiceMarryingStatus(): Single<Either<DataError, MarryingStatus>> {
            return movingToProcessor
                .flatMapSingle { moveOrdersDataStore.getStartServiceStatus(it.id) }
                .firstOrError()
                .monitoredBy(loadingSpinnerViewModel)
        }

    /**
     * Evaluated when the moving-to item arrives, so startDateProcessor must already hold a date
     * (!!).
     */
    private val canStartAutocomplete: Single<Either<DataError, Boolean>>
        get() {
            return movingToProcessor
                .flatMapSingle { moveOrdersDataStore.getStartServiceCanAutocomplete(it.id, startDateProcessor.value!!) }
                .firstOrError()
        }

    /**
     * Fetches the start status and passes a successful one to AvailableStartDatesRequest under the
     * spinner.
     */
    internal val availableStartDates: Single<Either<DataError, ServiceDates>>
        get() {
            return getStartServiceMarryingStatus()
                .flatMap { wrapper -> wrapper.flatMapSingle(onSuccess = AvailableStartDatesRequest(this)) }
                .monitoredBy(loadingSpinnerViewModel)
        }

    /**
     * A new stream on each access, and its combiner also stores startMarryEligible and
     * startMarryingDate. An eligible status shows the marrying text with the formatted marrying
     * date and the moving-from street; any other status shows the plain text with the moving-to
     * address.
     */
    val startDateSubtitle: Flowable<Either<UIError, StringResource>>
        get() = Flowable.combineLatest(
            getStartServiceMarryingStatus().toFlowable(),
            movingToProcessor.map<Either<DataError, AutocompleteItem>> { Either.Right(it) },
            Either.combine2 { status: MarryingStatus, movingTo: AutocompleteItem ->
                startMarryEligible = status.marryingEligible
                startMarryingDate = status.marryingDate?.toJavaTime()
                if (status.marryingEligible) {
                    val digitalDate = status.marryingDate?.fullDayAndAbbreviatedMonthFullYear() ?: ""
                    val address = moveFromAddress?.unitNumberAndStreetInfo ?: ""
                    StringResource(R.string.move_service_select_start_date_marrying_description, digitalDate, address)
                } else {
                    StringResource(R.string.move_service_select_start_date_description, movingTo.address)
                }
            }
        ).map<Either<UIError, StringResource>> { wrapper ->
            when (wrapper) {
                is Either.Right -> wrapper.b.uiModelSuccess
                is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }

    val startDateCalendarParams: Single<Either<UIError, Pair<LocalDate, LocalDate>>>
        get() = getStartServiceMarryingStatus().map<Either<UIError, Pair<LocalDate, LocalDate>>> { wrapper ->
            val either = wrapper.map(StartDateCalendarParams(this))
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                // A lost connection is reported as NoInternet, any other data error as General
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }

    /**
     * Off until the first start date arrives, then on for every date.
     */
    val startDateButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() = startDateProcessor
            .map<Either<UIError, Boolean>> { true.uiModelSuccess }
            .startWith(false.uiModelSuccess)

    /**
     * A null date is ignored.
     */
    fun onStartDateSelected(date: LocalDate?) {
        if(date != null) {
            startDateProcessor.onNext(date.toThreeTenDate())
        }
    }

    /**
     * Checks autocomplete, then moves on: true goes to the review, a WPS account to the backup
     * start date, any other account to the times of the selected start date once the service
     * dates are loaded. Success needs nothing more here, and an error goes to the no-appointments
     * dialog or navigator.showErrorToUI.
     */
    fun onSelectStartDateNextClick() {
        // Errors go through StopDateErrorHandler, the same handler the stop side uses.
        disposables += canStartAutocomplete
            .flatMap { wrapper ->
                wrapper.flatMapSingle(onSuccess = StartDateNextClickHandler(this))
            }
            .flatMap {
                // The service dates are loaded only when no screen was opened above.
                it.flatMapSingle(onSuccess = StartDateFetchHandler(this))
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { wrapper ->
                wrapper.fold(
                    { error ->
                        error.mapApigeeError(UIError.General, StopDateErrorHandler(this, wrapper))
                    },
                    { }
                )
            })
    }

    val backupStartDateCalendarParams: Flowable<Either<UIError, Pair<LocalDate, LocalDate>>> get() {
        return Flowable.combineLatest(
            getStartServiceMarryingStatus().toFlowable(),
            startDateProcessor.map<Either<DataError, org.threeten.bp.LocalDate>> { Either.right(it) },
            Either.combine2 {
                    marryingStatus: MarryingStatus,
                    _: org.threeten.bp.LocalDate,
                ->
                val movingDate = if (marryingStatus.marryingEligible && selectedStartDate != null) marryingStatus.marryingDate?.toJavaTime() ?: LocalDate.now() else LocalDate.now()
                val startDate = movingDate.plusDays(60L)

                // Side effect: refreshes selectedBackupStartDate from the processor.
                selectedBackupStartDate = backupStartDateProcessor.value?.toJavaTime()
                Pair(movingDate, startDate)
            }).map { either ->
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }
    }

    fun onBackupStartDateSelection(date: LocalDate?) {
        date?.let {
            backupStartDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    /**
     * The backup start Next goes straight to start access instructions.
     */
    fun onSelectBackupStartDateNextClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    val startAppointmentTimesAvailable: Flowable<Either<UIError, List<DatesTimeAvailable>>> get() {
        return availableStartDatesProcessor.map { promise ->
            // Only the slots on the selected start date are listed, sorted by beginTime, and the
            // earliest one is selected by default.
            val either = promise.map(StartAppointmentTimesMapper(this))
            // A missing connection is reported as NoInternet, any other data error as General
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }
    }

    val startDateSelection: Flowable<Either<UIError, TimeSlots>> get() {
        return startAppointmentProcessor.map { it.uiModelSuccess }
    }

    /**
     * Mirrors onDateTimeSelected for the start side: the slot's begin date replaces the start date
     * and selectedStartDate.
     */
    fun onStartDateTimeSelected(timeSlots: TimeSlots) {
        startAppointmentTime = timeSlots.appointmentType
        startDateProcessor.onNext(timeSlots.beginTime.toLocalDate())
        moveToTime = timeSlots.beginTime.time24Format()
        selectedStartDate = timeSlots.beginTime.toLocalDate().toJavaTime()
        startAppointmentProcessor.onNext(timeSlots)
    }

    /**
     * The appointment-list Next and the date-list Next both open start access instructions.
     */
    fun onStartSelectAppointmentTimeNextButtonClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    fun getStartDateAndTimesItems(): Flowable<Either<UIError, List<DatesTimeAvailable>>> {
        return availableStartDatesProcessor.map { promise ->
            // Every available slot is listed, sorted by beginTime, and the earliest one is
            // selected by default.
            val either = promise.map(StartDateAndTimesMapper(this))
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }
    }

    fun onStartSelectDateListNextButtonClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    /**
     * Right-wrapped like noInstructionsChecked, so it only emits success.
     */
    val noStartInstructionsChecked: Flowable<Either<UIError, Boolean>> get() {
        return noStartInstructionsCheckedProcessor.map<Either<DataError, Boolean>> { Either.right(it) }
            .map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }
    }

    val startAccessInstructionsText: Flowable<Either<UIError, String>> get() {
        return startAccessInstructionsTextProcessor.map<Either<DataError, String>> { Either.right(it) }
            .map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }
    }

    /**
     * Enabled once start text has been typed or "no instructions" is checked.
     */
    val startAccessInstructionsButtonEnabled: Flowable<Either<UIError, Boolean>> get() {
        return Flowable.combineLatest(
            startInstructionsButtonEnabledProcessor.map<Either<DataError, Boolean>> { Either.right(it) },
            noStartInstructionsCheckedProcessor.map<Either<DataError, Boolean>> { Either.right(it) },
            Either.combine2 { startInstructionsButtonEnabled: Boolean, noInstructionsChecked: Boolean ->
                startInstructionsButtonEnabled || noInstructionsChecked
            }).map { either ->
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }
    }

    /**
     * Same backup-and-restore rules as onInstructionCheckboxChecked, applied to the start
     * instructions.
     */
    fun onStartInstructionCheckboxChecked(isChecked: Boolean) {
        noStartInstructionsCheckedProcessor.onNext(isChecked)
        if (isChecked) {
            if (startInstructionsText.isNotEmpty()) startInstructionsTextBackup = startInstructionsText
            startAccessInstructionsTextProcessor.onNext("")
        } else {
            startAccessInstructionsTextProcessor.onNext(startInstructionsTextBackup)
        }
    }

    fun onStartAccessInstructionTextChange(instructions: String) {
        startInstructionsText = instructions
        startInstructionsButtonEnabledProcessor.onNext(instructions.isNotEmpty())
    }

    fun saveStartInstructions() {
        startAccessInstructionsTextProcessor.onNext(startInstructionsText)
    }

    /**
     * sendRPAEmail sends the saved start text only when the start neither autocompletes nor is
     * marrying eligible.
     */
    fun onStartAccessInstructionPrimaryCtaClick() {
        saveStartInstructions()
        navigator.showReviewAndSubmitFragment.onNext(uiModelUnit)
    }

    /**
     * Read once at access; an address set later needs a new access.
     */
    val movingFromAddressReview: Flowable<Either<UIError, String>> get() {
        val movingFromAddress = moveFromAddress?.unitNumberAndStreetInfo ?: ""
        return Flowable.just(movingFromAddress.uiModelSuccess)
    }

    val movingFromCityStateZipReview: Flowable<Either<UIError, String>> get() {
        val movingFromCityStateZip = moveFromAddress?.line3 ?: ""
        return Flowable.just(movingFromCityStateZip.uiModelSuccess)
    }

    /**
     * Keeps the text after the last comma of the long date, trimmed of spaces; with no comma the
     * whole text is kept.
     */
    val stopDateReview: Flowable<Either<UIError, String>> get() {
        return stopDateProcessor.map { date: org.threeten.bp.LocalDate ->
            date.asLongDateMonthWithOrdinal().substringAfterLast(",").trim(' ').uiModelSuccess
        }
    }

    val startDateReview: Flowable<Either<UIError, String>> get() {
        return startDateProcessor.map { date: org.threeten.bp.LocalDate ->
            date.asLongDateMonthWithOrdinal().substringAfterLast(",").trim(' ').uiModelSuccess
        }
    }

    /**
     * Only a false canAutocompleteValue shows a backup line. WPS shows the backup stop date and
     * others the chosen slot's time range, and each branch requires its value (!!); null or true
     * shows empty text.
     */
    val backupStopDateReview: Flowable<Either<UIError, StringResource>> get() {
        val backupStop = if (canAutocompleteValue == false) {
            when (isWPS) {
                true -> StringResource(
                    R.string.move_service_backup_date_wps,
                    backupStopDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()!!
                )
                false -> StringResource.wrap(timeSlotProcessor.value?.formattedTimeRange!!)
            }
        } else {
            StringResource.wrap("")
        }
        return Flowable.just(backupStop.uiModelSuccess)
    }

    /**
     * Same rules on the start side, using backupStartDateProcessor and startAppointmentProcessor.
     */
    val backupStartDateReview: Flowable<Either<UIError, StringResource>> get() {
        val backUpDate = if (canStartAutocompleteValue == false) {
            when (isWPS) {
                true -> StringResource(R.string.move_service_backup_date_wps, backupStartDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()!!)
                false -> StringResource.wrap(startAppointmentProcessor.value?.formattedTimeRange!!)
            }
        } else {
            StringResource.wrap("")
        }

        return Flowable.just(backUpDate.uiModelSuccess)
    }

    val isAccountPaperFreeEnrolled: Flowable<Either<UIError, Boolean>> get() {
        return Flowable.just(isAccountPFEnrolled.uiModelSuccess)
    }

    val showSalvationArmyContainer: Flowable<Either<UIError, Boolean>> get() {
        return Flowable.just(isWeOrWps.not().uiModelSuccess)
    }

    /**
     * Checked maps to the checked text and unchecked to the other text, while a Left becomes
     * UIError.General.
     */
    val reviewSalvationArmy: Flowable<Either<UIError, StringResource>> get() {
        return salvationArmyCheckProcessor.map {
            it.map {
                if (it) {
                    StringResource(R.string.move_service_salvation_army_check_checked)
                } else {
                    StringResource(R.string.move_service_salvation_army_check_not_checked)
                }
            }.mapLeft { UIError.General }
        }
    }

    /**
     * Paper-free with autopay, paper-free alone and autopay alone each get their own text; with
     * neither, the empty string resource is shown.
     */
    val belowText: Flowable<Either<UIError, StringResource>> get() {
        val message = when {
            isAccountPFEnrolled && isAccountAutoPayEnrolled -> R.string.move_service_review_enrolled_paper_automatic
            isAccountPFEnrolled && !isAccountAutoPayEnrolled -> R.string.move_service_review_enrolled_paper_not_automatic
            !isAccountPFEnrolled && isAccountAutoPayEnrolled -> R.string.move_service_review_enrolled_automatic_not_paper
            else -> R.string.empty_string
        }
        return Flowable.just(StringResource(message).uiModelSuccess)
    }

    fun onEditStopDateClick() {
        navigator.showSelectStopDateFragment.onNext(uiModelUnit)
    }

    fun onEditStopAddressClick() {
        navigator.showLocationFragment.onNext(uiModelUnit)
    }

    fun onEditStartDateClick() {
        navigator.showSelectStartDateFragment.onNext(uiModelUnit)
    }

    fun onEditStartAddressClick() {
        navigator.showMovingToFragment.onNext(uiModelUnit)
    }

    fun onPaperFreeDrawerClick() {
        navigator.showPaperFreeFragment.onNext(uiModelUnit)
    }

    /**
     * Opens the same screen as onPaperFreeDrawerClick.
     */
    fun onSalvationArmyContainerClick() {
        navigator.showPaperFreeFragment.onNext(uiModelUnit)
    }

    fun onReviewContactInformationClicked() {
        navigator.showContactInfoFragment.onNext(uiModelUnit)
    }

    /**
     * Mailing-address edits reopen the location screen.
     */
    fun onReviewMailingAddressClicked() {
        navigator.showLocationFragment.onNext(uiModelUnit)
    }

    fun onReviewPrimaryCtaClicked() {
        sendRPAEmail()
    }

    /**
     * Takes the email current at subscription, which is "" if none was ever loaded or typed.
     */
    val requestSubmittedEmail: Single<Either<UIError, StringResource>> get() {
        return email.map {
            it.map {
                StringResource(R.string.move_service_footer_text, it)
            }
        }
            .firstOrError()
    }

    val stopServiceAddress: Flowable<Either<UIError, StringResource>> get() {
        // An autocompleting stop, or a stop date equal to the marrying date, gets the autocomplete
        // card with the moving-from text. Otherwise WPS gets the backup-date card, and others get
        // the card with the date and the time range minus TIME_PREFIX, which needs a stop date and
        // a slot.
        val message = if (canAutocompleteValue == true ||
                marryingDefaultDate == stopDateProcessor.value?.toJavaTime()) {
            StringResource(R.string.move_service_submitted_card_stop_autocomplete, movingFromProcessor.value!!)
        } else {
            when (isWPS) {
                true -> StringResource(R.string.move_service_submitted_card_backup_date, movingFromProcessor.value!!)
                false -> StringResource(R.string.move_service_submitted_card_selected_date,
                    movingFromProcessor.value!!,
                    stopDateProcessor.value!!.fullDayAndAbbreviatedMonthFullYear(),
                    timeSlotProcessor.value!!.formattedTimeRange.removePrefix(TIME_PREFIX))
            }
        }
        return Flowable.just(message.uiModelSuccess)
    }

    val startServiceAddress: Flowable<Either<UIError, StringResource>> get() {
        // Same rules on the start side, using the moving-to address, so it requires a committed
        // moving-to item.
        val message = if (canStartAutocompleteValue == true ||
            startMarryingDate == startDateProcessor.value?.toJavaTime()) {
            StringResource(R.string.move_service_submitted_card_start_autocomplete, movingToProcessor.value!!.address)
        } else {
            when (isWPS) {
                true -> StringResource(R.string.move_service_submitted_card_backup_date, movingToProcessor.value!!.address)
                false -> StringResource(R.string.move_service_submitted_card_selected_date,
                    movingToProcessor.value!!.address,
                    startDateProcessor.value!!.fullDayAndAbbreviatedMonthFullYear(),
                    startAppointmentProcessor.value!!.formattedTimeRange.removePrefix(TIME_PREFIX))
            }
        }
        return Flowable.just(message.uiModelSuccess)
    }

    /**
     * The first value shows the calendar image and the second the envelope. For example,
     * canAutocompleteValue null on a WPS account, with a stop date that is not the marrying date,
     * gives (false, false).
     */
    val stopShowImageOrCalendar: Flowable<Either<UIError, Pair<Boolean, Boolean>>> get() {
        val isCalendar = canAutocompleteValue == true || marryingDefaultDate == stopDateProcessor.value?.toJavaTime()
        val isEnvelope = canAutocompleteValue == false && isWPS

        return Flowable.just(Pair(isCalendar, isEnvelope).uiModelSuccess)
    }

    val startShowImageOrCalendar: Flowable<Either<UIError, Pair<Boolean, Boolean>>> get() {
        val isCalendar = canStartAutocompleteValue == true || startMarryingDate == startDateProcessor.value?.toJavaTime()
        val isEnvelope = canStartAutocompleteValue == false && isWPS

        return Flowable.just(Pair(isCalendar, isEnvelope).uiModelSuccess)
    }

    /**
     * True only when the account has electric service, the status can autocomplete, the stop date
     * is not an eligible marrying date, and isWeOrWps holds. Any error becomes UIError.General.
     */
    val stopHasElectricCANM: Single<Either<UIError, Boolean>> get() {
        return Single.zip(
            accountHasElectricService,
            getStopServiceStatus(),
            Either.combine2 { hasElectric: Boolean, marryingStatus: MarryingStatus ->

                if (hasElectric && marryingStatus.canAutoComplete) {
                    val isGoodMarryingDate = !(marryingStatus.marryingEligible && marryingDefaultDate == stopDateProcessor.value?.toJavaTime())
                    return@combine2 isGoodMarryingDate && isWeOrWps
                } else {
                    return@combine2 false
                }
            })
            .map { it.mapLeft { UIError.General } }
    }

    /**
     * Same test on the start side, with the start status and startMarryingDate.
     */
    val startHasElectricCANM: Single<Either<UIError, Boolean>> get() {
        return Single.zip(
            accountHasElectricService,
            getStartServiceMarryingStatus(),
            Either.combine2 { hasElectric: Boolean, marryingStatus: MarryingStatus ->

                if (hasElectric && marryingStatus.canAutoComplete) {
                    val isGoodMarryingDate = !(marryingStatus.marryingEligible && startMarryingDate == startDateProcessor.value?.toJavaTime())
                    return@combine2 isGoodMarryingDate && isWeOrWps
                } else {
                    return@combine2 false
                }
            })
            .map { it.mapLeft { UIError.General } }
    }

    /**
     * Throws while isMarryEligible is still null, that is, before onNextClickLocation has
     * succeeded.
     */
    val stopMarryEligible: Single<Either<UIError, Boolean>> get() {
        return Single.just(isMarryEligible!!.uiModelSuccess)
    }

    /**
     * Uppercased short month name in the device locale, then day and year as plain numbers, so day
     * 5 gives "5".
     */
    val stopDate: Flowable<Either<UIError, Triple<String, String, String>>> get() {
        return stopDateProcessor
            .map {
                Triple(
                    it.month.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault()).uppercase(),
                    it.dayOfMonth.toString(), it.year.toString()).uiModelSuccess
            }
    }

    val startDate: Flowable<Either<UIError, Triple<String, String, String>>> get() {
        return startDateProcessor
            .map {
                Triple(
                    it.month.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault()).uppercase(),
                    it.dayOfMonth.toString(),
                    it.year.toString()).uiModelSuccess }
    }

    /**
     * Unset dates and slots become empty strings and a null autocomplete answer becomes false.
     * Needs accountValue (!!), and the send result is ignored.
     */
    private fun sendConfirmationEmail() {
        // Handle stopDate
        val stopDate = stopDateProcessor.value

        val stopDateFormatted = stopDate?.let {
            it.formatYYYYMMDDWithDashes()
        }

        // Handle startDate
        val startDate = startDateProcessor.value
        val startDateFormatted = startDate?.let {
            it.formatYYYYMMDDWithDashes()
        }

        // Handle backupStopDate
        val backupStopDate = backupStopDateProcessor.value

        val backupStopDateFormatted = backupStopDate?.let {
            it.formatYYYYMMDDWithDashes()
        }

        // Handle backupStartDate
        val backupStartDate = backupStartDateProcessor.value

        val backupStartDateFormatted = backupStartDate?.let {
            it.formatYYYYMMDDWithDashes()
        }

        // Handle startAppointment
        val startAppointmentFormatted = startAppointmentProcessor.value
            ?.formattedTimeRange
            ?.removePrefix("Between ")
            .orEmpty()

        val stopDateAppointmentFormatted = timeSlotProcessor.value
            ?.formattedTimeRange
            ?.removePrefix("Between ")
            .orEmpty()

        // Check if stopDate and startDate are marry eligible
        val moveDateIsMarriedEligible = marryingDefaultDate == stopDate?.toJavaTime()
        // Each flag compares a date with its marrying date. With no marrying date and no chosen
        // date, both sides are null and the flag is true.
        val moveInDateIsMarriedEligible = startMarryingDate == startDate?.toJavaTime()

        val stopBody = MoveServiceEmailConfirmationBody(
            name = customerName.orEmpty(),
            moveToAddress = movingToProcessor.value?.addressLine.orEmpty(),
            moveToCity = movingToProcessor.value?.addressCity.orEmpty(),
            moveToState = movingToProcessor.value?.addressState.orEmpty(),
            moveToZIP = movingToProcessor.value?.addressZip.orEmpty(),
            moveFromAddress = splitAddress.orEmpty(),
            moveFromCity = accountValue?.cityName.orEmpty(),
            moveFromState = accountValue?.state.orEmpty(),
            moveFromZIP = accountValue?.zipCode.orEmpty(),
            accountNumber = accountValue?.number.orEmpty(),
            email = emailProcessor.value.orEmpty(),
            primeMoveToDate = startDateFormatted.orEmpty(),
            primeMoveToTime = startAppointmentFormatted,
            backMoveToDate = backupStartDateFormatted.orEmpty(),
            primeMoveFromDate = stopDateFormatted.orEmpty(),
            primeMoveFromTime = stopDateAppointmentFormatted,
            backMoveFromDate = backupStopDateFormatted.orEmpty(),
            custPhone = phoneNumberProcessor.value.orEmpty(),
            startCanAutoComplete = canStartAutocompleteValue ?: false,
            stopCanAutoComplete = canAutocompleteValue ?: false,
            startIsMarryingEligible = moveInDateIsMarriedEligible,
            stopIsMarryingEligible = moveDateIsMarriedEligible,
            paperFreeOptIn = isPFEnrolled
        )

        disposables += moveOrdersDataStore.createMoveServiceEmailConfirmation(
            accountValue!!.id,
            emailProcessor.value!!,
            stopBody
        ).monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {})
    }

    /**
     * Builds one request body from every earlier step. Needs the start and stop dates, the
     * moving-to item with duplicate set, splitAddress, the mailing address and accountValue (all
     * !!).
     */
    private fun sendRPAEmail() {
        // The start instructions are dropped when the start autocompletes or is marrying eligible.
        val instructionsText =
            if (canStartAutocompleteValue == true || startMarryEligible == true) "" else startInstructionsText

        // Handle startDate
        val startDate = startDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()!!

        var startDateFormatted = startDate

        if (startAppointmentProcessor.value != null) {
            val timeBegin = startAppointmentProcessor.value?.beginTime?.time12HourFormat()

            val timeEnd = startAppointmentProcessor.value?.endTime?.time12HourFormat()
            // A start slot adds " - " and then the begin and end times in 12-hour form joined by
            // "-". A start date equal to startMarryingDate also gets the autocomplete suffix text.
            startDateFormatted =
                startDateFormatted + " - $timeBegin" + "-" + timeEnd
        }

        if (startMarryingDate == startDateProcessor.value?.toJavaTime()) {
            startDateFormatted =
                "$startDateFormatted${context.getString(R.string.rpa_email_transfer_able_autocomplete_time_description)}"
        }

        // Handle backupStartDate
        val backupStartDate = backupStartDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()
            ?: ""

        val turnOnCustomerInformation = TurnOnInformation(
            address = movingToProcessor.value?.address?.removePostalExtCd() ?: "",
            turnOnDatePreference = startDateFormatted,
            additionalAppointmentDetails = instructionsText,
            alternateTurnOnDatePreference = backupStartDate,
            multiplePremiseIDsReturned = movingToProcessor.value?.duplicate!!
        )

        // Handle stopDate
        val stopDate = stopDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()!!

        var stopDateFormatted = stopDate

        // Stays null when no appointment was selected
        var stopAppointmentTime: String? = null

        if (timeSlotProcessor.value != null) {
            val timeBegin = timeSlotProcessor.value?.beginTime?.time12HourFormat()

            val timeEnd = timeSlotProcessor.value?.endTime?.time12HourFormat()
            // The stop time is kept separately, so wantedAppointment can fall back to the
            // no-appointment text when no slot was chosen.
            stopAppointmentTime = "$timeBegin" + "-" + timeEnd
            stopDateFormatted = stopDateFormatted + " - " + stopAppointmentTime
        }

        // Check if moveDate is marry eligible
        if (marryingDefaultDate == stopDateProcessor.value?.toJavaTime()) {
            stopDateFormatted =
                "$stopDateFormatted${context.getString(R.string.rpa_email_transfer_able_autocomplete_time_description)}"
        }

        // Handle backupStopDate
        val backupStopDate =
            backupStopDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear().orEmpty()

        // The account number gets the same rewrite as LOCATION_PREFIX and LOCATION_PADDING. The
        // saved stop instructions fill both detail fields, and the final bill goes to the mailing
        // address.
        val turnOffCustomerInformation = TurnOffInformation(
            address = splitAddress!!
                .map { address ->
                    address.removePostalExtCd()
                }
                .toList(),
            accountNumber = "0" + accountValue?.number?.replace("-", "-0000"),
            turnOffDatePreference = stopDateFormatted,
            appointmentDetails = accessInstructionsTextProcessor.value.orEmpty(),
            accessInstructions = accessInstructionsTextProcessor.value.orEmpty(),
            alternateTurnOffDatePreference = backupStopDate,
            wantedAppointment = stopAppointmentTime
                ?: context.getString(R.string.rpa_email_no_appointment_selected),
            finalBillToAddress1 = addressProcessor.value!!.street.orEmpty(),
            finalBillToAddress2 = addressProcessor.value?.unitNumber.orEmpty(),
            finalBillToAddress3 = "${addressProcessor.value?.city} ${addressProcessor.value?.stateShort} ${addressProcessor.value?.zipCode}",
        )

        // The current address comes from moveFromAddress and the mailing address from
        // addressProcessor, whose street is required (!!).
        val customerInformation = CustomerInformation(
            customerName = customerName.orEmpty(),
            phone = phoneNumberProcessor.value.orEmpty(),
            email = emailProcessor.value.orEmpty(),
            currentAddress1 = moveFromAddress?.line1 ?: "",
            currentAddress2 = moveFromAddress?.line2 ?: "",
            currentAddress3 = moveFromAddress?.line3 ?: "",
            mailingAddress1 = addressProcessor.value!!.street.orEmpty(),
            mailingAddress2 = addressProcessor.value?.unitNumber.orEmpty(),
            mailingAddress3 = "${addressProcessor.value?.city} ${addressProcessor.value?.stateShort} ${addressProcessor.value?.zipCode}",
        )

        val enrollPaperFree = if (isPFEnrolled) {
            context.getString(R.string.rpa_email_enroll_paper_free_yes)
        } else {
            context.getString(R.string.rpa_email_enroll_paper_free_no)
        }

        // The automatic-payment transfer line follows the loaded account, not
        // isAccountAutoPayEnrolled.
        val enrollAutomaticPayment = if (accountValue?.isOnAutomaticPayment == true) {
            context.getString(R.string.rpa_email_transfer_automatic_payment_yes)
        } else {
            context.getString(R.string.rpa_email_transfer_automatic_payment_no)
        }

        // Share warmth needs both isShareWarmth and salvationArmyChecked to report enrollment.
        val joinShareWarmth =
            if (isShareWarmth && salvationArmyChecked) context.getString(R.string.enroll_salvation_army_benefit) else context.getString(
                R.string.salvation_army_benefit_not_enroll_rpa_email
            )

        // The heat share line needs both isHeatShare and the Salvation Army checkbox.
        val joinHeatShare =
            if (isHeatShare && salvationArmyChecked) context.getString(R.string.enroll_salvation_army_benefit_rpa_email) else context.getString(
                R.string.salvation_army_benefit_not_enroll_rpa_email
            )

        val billingOptions = BillingOptions(
            enrollPaperFreeBilling = enrollPaperFree,
            transferAutomaticPayment = enrollAutomaticPayment,
            shareTheWarmthInformation = joinShareWarmth,
            heatShareInformation = joinHeatShare
        )

        val requestData = MoveServiceRPAEmailBody(
            turnOnInformation = turnOnCustomerInformation,
            turnOffInformation = turnOffCustomerInformation,
            customerInformation = customerInformation,
            billingOptions = billingOptions
        )

        // Two folds run on the same result. On a Right the success branch sends the confirmation
        // email, reports analytics and shows the submitted screen; on a Left the error dialog
        // opens, so exactly one of them acts.
        disposables += moveOrdersDataStore.createMoveServiceRPAEmail(
            accountValue!!.id,
            movingToProcessor.value!!.id,
            requestData
        ).monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = {
                    it.fold(
                        {},
                        {
                            sendConfirmationEmail()

                            analyticsReporter.trackSubmitMove()
                            analyticsReporter.trackSubmitMoveOrders("move")

                            navigator.showRequestSubmittedFragment.onNext(uiModelUnit)
                        }
                    )

                    it.fold(
                        {
                            navigator.showErrorSubmitDialog.onNext(uiModelUnit)
                        },
                        {}
                    )
                }
            )
    }

    fun onDoneClick() {
        navigator.goToDashboard.onNext(getUiModelUnit())
    }

    /**
     * The message gets the account number as text and moveFromAddress line1 and line3 joined with
     * no separator. Done then leaves the flow.
     */
    fun showCallCustomerServiceAfterError() {
        val params = accountValue?.number.toString()
        val address = moveFromAddress?.line1 + moveFromAddress?.line3
        navigator.showCallCustomerServiceOnError.onNext(
                getUiModelSuccess(StringResource(R.string.rpa_email_call_customer_service_content, params, address, "move"))
        )
        callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
    }

    /**
     * For example, "billing" becomes "warmth" while isHeatShare is false, and other steps pass
     * through unchanged. The value waits in exitStep until onExitClick.
     */
    fun onCancelMoveServiceClick(exitStp: String) {
        exitStep = when {
            exitStp == "billing" && isHeatShare -> "heatShare"
            exitStp == "billing" && isShareWarmth -> "warmth"
            else -> exitStp
        }
        navigator.cancelMoveService.onNext(getUiModelUnit())
    }

    /**
     * Declining the exit leaves the flow untouched.
     */
    fun onExitClick(confirmed: Boolean) {
        if (confirmed) {
            analyticsReporter.trackExitMoveOrders("move", exitStep)
            analyticsReporter.trackExitMove()

            navigator.exit.onNext(getUiModelUnit())
        }
    }

    /**
     * A null flag does nothing.
     */
    fun onCallCustomerScreenDoneClick() {
        when (callCustomerNavFlag) {
            MoveOrdersCallCustomerServiceViewModel.NavigationFlag.OVERVIEW -> navigator.goToDashboard.onNext(getUiModelUnit())
            MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT -> navigator.exit.onNext(getUiModelUnit())
            else -> {}
        }
    }

    /**
     * One processor per destination or dialog. The view model only emits, and the screen
     * subscribed to a processor carries out the change.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showLocationFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showLocationChooserDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showContactInfoFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showMailingAddressScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showUnitNumberScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showPaperFreeFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectStopDateFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectBackupStopDateFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showAccessInstructionsFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showStartAccessInstructionsFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectDateListFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectAppointmentListFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectStartDateFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectBackupStartDateFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectStartDateListFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectStartAppointmentListFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        /**
         * Carries a Boolean payload rather than Unit.
         */
        val showErrorToUI: NavigatorProcessor<Either<UIError, Boolean>> = NavigatorProcessor.create()

        val showErrorSubmitDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showCallCustomerServiceOnError: NavigatorProcessor<Either<UIError, StringResource>> = NavigatorProcessor.create()

        val showMovingToFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showServiceAreaFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showMovingOutsideAddressFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showCallCustomerService: NavigatorProcessor<Either<UIError, Pair<StringResource, StringResource>>> = NavigatorProcessor.create()

        val showConfirmStopService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showTermsAndConditionsPage: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showReviewAndSubmitFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showRequestSubmittedFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showNoAvailableAppointmentsDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val goToDashboard: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showCallCustomerServiceFragment: NavigatorProcessor<Either<UIError, StringResource>> = NavigatorProcessor.create()

        val cancelMoveService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val exit: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val clearAutocomplete: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val clearAutocompleteSuggestions: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
