/*
 * Runs the start-service step of a move order. It collects a start address from autocomplete
 * suggestions, customer or business details, a current and a mailing address, and a start date or
 * appointment slot. It also collects a backup date, access instructions and the
 * salvationArmyChecked choice, then submits everything as an RPA email followed by a confirmation
 * email. Every input lives in an RxJava BehaviorProcessor: the view pushes text and clicks through
 * the on… methods and reads derived Flowables of Either values for display and button states.
 * Screen changes are requested by emitting on the nested Navigator. Data store calls are tied to
 * the loading spinner through monitoredBy and kept in disposables. Several getters and the submit
 * path read processor values with !!, so they depend on the earlier steps having set the start
 * address, the start date, both addresses and, on some paths, an appointment.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.annotation.SuppressLint
import android.app.Application

import arrow.core.Either
import arrow.core.Right
import com.google.android.libraries.places.api.model.Place
import com.kizitonwose.calendarview.utils.yearMonth
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ExternalVendorDataStore
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.models.BillingOptions
import com.solretia.weenergies.models.CustomerInformation
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.StartServiceEmailConfirmationBody
import com.solretia.weenergies.models.StartServiceRPAEmailBody
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.models.TurnOnInformation
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.screens.moveorders.stopservice.toThreeTenDate
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.combine7
import com.solretia.weenergies.utils.combine9
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.has5DigitsAtEnd
import com.solretia.weenergies.utils.isEmailValid
import com.solretia.weenergies.utils.isPhoneValid
import com.solretia.weenergies.utils.isSsnOrTaxIdValid
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.removePostalExtCd
import com.solretia.weenergies.utils.time12HourFormat

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.Triple

/**
 * isWPS seeds the SSN-or-tax-ID format flag and chooses between the WPS and non-WPS review and
 * submitted-card values. context is used only to read string resources, both for comparisons with
 * the business-type text and for email text.
 */
class StartServiceViewModel internal constructor(
    @SuppressLint("StaticFieldLeak") private val context: Application,
    private val externalVendorDataStore: ExternalVendorDataStore,
    internal val moveOrdersDataStore: MoveOrdersDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    internal val isWPS: Boolean,
    private val analyticsReporter: AnalyticsReporter) : BaseViewModel<StartServiceViewModel>() {

    /**
     * Each processor stands for one destination or dialog, and a method asks for that screen by
     * emitting on it, mostly uiModelUnit. showCallCustomerService carries a title and body pair.
     * showCallCustomerServiceOnError carries a single body, and showErrorToUI carries a Boolean or
     * an error.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showLocationFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCustomerInfoFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showContactInfoFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showMailingAddressScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCurrentAddressScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showUnitNumberScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCurrentUnitNumberScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showServiceAreaFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCallCustomerService = NavigatorProcessor.create<Either<UIError, Pair<StringResource, StringResource>>>()
        val showNoAddressConfirmation = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showStartDateNoCalendarScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectStartDateScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectBackupStartDateFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectStartDateListFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectStartAppointmentListFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showStartAccessInstructionsFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showErrorToUI = NavigatorProcessor.create<Either<UIError, Boolean>>()
        val showErrorSubmitDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCallCustomerServiceOnError = NavigatorProcessor.create<Either<UIError, StringResource>>()
        val showSalvationArmyScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showReviewScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showRequestSubmittedScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showNoAvailableAppointmentsDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val clearAutocomplete = NavigatorProcessor.create<Either<UIError, Unit>>()
        val clearAutocompleteSuggestions = NavigatorProcessor.create<Either<UIError, Unit>>()
        val cancelStartService = NavigatorProcessor.create<Either<UIError, Unit>>()
        val goToDashboard = NavigatorProcessor.create<Either<UIError, Unit>>()
        val exit = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

    val navigator = Navigator()

    /**
     * Text processors default to an empty string. The matching display Flowables below filter out
     * empty strings, so a view receives a value only after onCustomerInfoCTATapped or another
     * setter pushes non-empty text.
     */
    private val nameOrLegalBusinessNameProcessor = BehaviorProcessor.createDefault("")
    private val businessTypeProcessor = BehaviorProcessor.createDefault("")
    private val businessTypeDescProcessor = BehaviorProcessor.createDefault("")
    /**
     * Invalid flags start as Right(false), so a fresh form shows no field errors until a handler
     * or the CTA check raises them.
     */
    private val invalidBusinessTypeProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val invalidBusinessTypeDescProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val stateProcessor = BehaviorProcessor.createDefault("")
    private val firstNameOrLegalBusinessNameProcessor = BehaviorProcessor.createDefault("")
    private val invalidFirstNameOrLegalBusinessNameProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    /**
     * Empty flags start as Right(true). fieldsFilled is therefore false, and the next button stays
     * disabled until every field the current form requires has reported content.
     */
    private val emptyFirstNameOrLegalBusinessNameProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(true))
    private val middleNameOrPrimaryContactNameProcessor = BehaviorProcessor.createDefault("")
    private val invalidMiddleNameOrPrimaryContactName = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val emptyMiddleNameOrPrimaryContactName = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(true))
    private val lastNameProcessor = BehaviorProcessor.createDefault("")
    private val invalidLastNameProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val emptyLastNameProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(true))
    private val socialSecurityOrTaxIdProcessor = BehaviorProcessor.createDefault("")
    private val socialSecurityOrTaxIdWithHiddenNumbersProcessor = BehaviorProcessor.createDefault("")
    private val invalidSocialSecurityOrTaxIdProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val emptySocialSecurityOrTaxIdProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(true))
    private val socialSecurityProcessor = BehaviorProcessor.createDefault("")
    private val invalidSocialSecurityProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val emptySocialSecurityProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(true))
    private val emailProcessor = BehaviorProcessor.createDefault("")
    private val invalidEmailProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val emptyEmailProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(true))
    private val phoneNumberProcessor = BehaviorProcessor.createDefault("")
    private val invalidPhoneNumberProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val emptyPhoneNumberProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(true))
    /**
     * No empty flag exists for the account holder check. Only fieldsValid reads this one, and only
     * onAccountHolderCheckChange, clearFieldValidation and onCustomerInfoCTATapped change it.
     */
    private val invalidAccountHolderProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))

    /**
     * Starts from the isWPS constructor flag, so which identifier applies is known before any user
     * choice. True when the SSN format applies (residential, or a sole-proprietorship business);
     * false selects the tax ID format.
     */
    private var isSocialSecurityOrTaxIdProcessor = BehaviorProcessor.createDefault(isWPS)

    /**
     * Defaults to the residential form. fieldsValid and fieldsFilled read it through .value inside
     * their lambdas, so a switch takes effect in fieldsFilled only when one of its empty flags
     * next emits.
     */
    private var residentialRadio = BehaviorProcessor.createDefault(true)
    /**
     * There is no default, so subscribers receive nothing until an address is set. A
     * BehaviorProcessor's value is null until the first onNext; the submit code relies on several
     * of these having been set.
     */
    private var currentAddressProcessor: BehaviorProcessor<Address> = BehaviorProcessor.create()
    /**
     * The mailing address has no default. onMovingToStartDateNextClick seeds it from the chosen
     * start address, and a Places pick, a PO box entry or a unit number later replaces it.
     */
    internal val mailingAddressProcessor: BehaviorProcessor<Address> = BehaviorProcessor.create()
    private val poBoxCheckedProcessor = BehaviorProcessor.createDefault(false)
    private val invalidPoBoxNumberProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val invalidPoBoxCityStateZipCodeProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    /**
     * Holds the suggestion the user tapped. Only onMovingToStartDateNextClick copies it into
     * startAddressProcessor, so a tap alone does not change the start address.
     */
    private val preselectedStartAddressProcessor = BehaviorProcessor.createDefault(AutocompleteItem.initEmpty())
    /**
     * With no default, locationNextButtonEnabled and isInvalidAddress emit nothing until the user
     * types or picks a suggestion.
     */
    private val invalidAddress: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    /**
     * Each raw search term goes here, and subscribeToMatchingAddressResults debounces it.
     */
    private val matchingAddressProcessor = BehaviorProcessor.createDefault("")

    /**
     * Every keystroke resets this to an empty notResultState item, and the next click on the
     * location step sets it to the chosen suggestion. Its id keys the status, autocomplete and RPA
     * email calls.
     */
    internal val startAddressProcessor: BehaviorProcessor<AutocompleteItem> = BehaviorProcessor.create()
    /**
     * Holds a threeten date. Dates picked from the calendar arrive as java.time and are converted
     * with toThreeTenDate, and readers convert back with toJavaTime before comparing with
     * startMarryingDate.
     */
    internal val startDateProcessor = BehaviorProcessor.create<org.threeten.bp.LocalDate>()
    private val backupStartDateProcessor = BehaviorProcessor.create<org.threeten.bp.LocalDate>()
    /**
     * Holds the ServiceDates result from which both appointment list Flowables are built. A
     * DataError on the left becomes NoInternet or General there.
     */
    internal val availableStartDatesProcessor = BehaviorProcessor.create<Either<DataError, ServiceDates>>()
    /**
     * Null until onStartDateTimeSelected runs. startTimeFrame and the selected-date branch of
     * startServiceAddress read it with !!.
     */
    internal val startAppointmentProcessor = BehaviorProcessor.create<TimeSlots>()

    /**
     * Checked means the user declined to give access instructions, which on its own enables the
     * instructions button.
     */
    private val noStartInstructionsCheckedProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Holds the saved instructions that are sent as additionalAppointmentDetails. Typing does not
     * update it; only saveStartInstructions and the checkbox do.
     */
    private val startAccessInstructionsTextProcessor = BehaviorProcessor.createDefault("")
    private val startInstructionsButtonEnabledProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Works as a one-shot gate: setStartAddressTapped reports analytics only while this is true
     * and then turns it off for the rest of the view model's life.
     */
    private val canTrackAnalytics: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)

    /**
     * Holds the live typed text, which reaches startAccessInstructionsTextProcessor only through
     * saveStartInstructions.
     */
    private var startInstructionsText: String = ""

    /**
     * Holds the last non-empty text present when the "no instructions" box was checked, and is
     * restored when the box is unchecked.
     */
    private var startInstructionsTextBackup: String = ""


    /**
     * Nullable on purpose: null means not yet decided, which is different from false. Set to true
     * only when the status reports eligibility; otherwise it keeps its earlier value.
     */
    var canStartAutocompleteValue: Boolean? = null
    /**
     * Set by onCancelStartServiceClick and reported by onExitClick. It stays empty if exit happens
     * without a cancel click first.
     */
    private var exitStep = ""
    /**
     * Holds the masked identifier from the last CTA tap, for example "***-**-6789".
     */
    private var hideNumbers = ""
    private var startAppointmentTime: String? = null
    /**
     * Holds a java.time copy of the start date, used for focusMonth and to decide the backup
     * calendar's starting day.
     */
    var selectedStartDate: LocalDate? = null
    var selectedBackupStartDate: LocalDate? = null
    /**
     * A plain copy of the check state, read when the RPA email is built. The processor below
     * drives the view.
     */
    private var salvationArmyChecked: Boolean = false
    /**
     * Read in sendRPAEmail and onCancelStartServiceClick. While it is false, the heat-share
     * enrolment text and the "heatShare" exit step are never chosen.
     */
    private var isHeatShare: Boolean = false
    /**
     * The start date is compared with this to pick the marrying texts and the isMarryingEligible
     * email value.
     */
    private var startMarryingDate: LocalDate? = null
    /**
     * Null means eligibility is not yet known, which is different from false. It stays null until
     * the marrying-status response arrives.
     */
    private var startMarryEligible: Boolean? = null
    /**
     * Starts as OVERVIEW, so Done on the call-customer screen leads to the dashboard. Both
     * call-customer paths switch it to EXIT first.
     */
    internal var callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.OVERVIEW

    /**
     * Starts empty. A search term shorter than three characters clears it, and hideSuggestions
     * empties it on demand.
     */
    internal val autocompleteProcessor = BehaviorProcessor.createDefault<List<AutocompleteItem>>(listOf())
    /**
     * Turned on by non-empty typed text or a non-empty selected address, and off by an empty one.
     */
    private val clearIconVisibilityProcessor = BehaviorProcessor.createDefault(false)

    /**
     * Starts unchecked, as salvationArmyChecked does.
     */
    private val salvationArmyCheckProcessor = BehaviorProcessor.createDefault(false.dataModelSuccess)

    /**
     * Kotlin runs initializers and init blocks in declaration order. Everything these calls touch
     * is declared above this block; a processor declared below it would still be null when the
     * subscriptions start.
     */
    init {
        // The location screen is requested as soon as the view model exists, so it is the first
        // step of the flow.
        navigator.showLocationFragment.onNext(uiModelUnit)
        // Address search and the SSN-or-tax-ID switch stay subscribed for the view model's whole
        // life through disposables.
        subscribeToMatchingAddressResults()
        subscribeToTaxIdOrSSN()
    }

    // Rx pipelines
    // Each source carries an "invalid" flag; residential and business forms check different fields.
    private val fieldsValid = Flowable.combineLatest(
        invalidAccountHolderProcessor,
        invalidFirstNameOrLegalBusinessNameProcessor,
        invalidMiddleNameOrPrimaryContactName,
        invalidLastNameProcessor,
        invalidSocialSecurityOrTaxIdProcessor,
        invalidSocialSecurityProcessor,
        invalidEmailProcessor,
        invalidPhoneNumberProcessor,
        getBusinessTypeMergedValidator(),
        Either.combine9 { invalidAccountHolder, invalidFirstNameOrLegalBusinessName, invalidMiddleNameOrPrimaryContactName,
            invalidLastName, invalidSocialSecurityOrTaxId, invalidSocialSecurity, invalidEmail,
            invalidPhoneNumber, invalidBusinessType ->

            if (residentialRadio.value == true) {
                // Residential checks cover the account holder, first and last name, SSN, email and
                // phone; middle name, tax ID and business type are ignored. combineLatest waits
                // for all nine sources. The business-type validator needs
                // _businessTypeDescVisibility, whose two inputs have defaults, so this emits right
                // away with true.
                !invalidAccountHolder && !invalidFirstNameOrLegalBusinessName &&
                        !invalidLastName && !invalidSocialSecurity &&
                        !invalidEmail && !invalidPhoneNumber
            } else {
                // The business form checks business type (with its description when shown), the
                // account holder, legal name, primary contact, tax ID or SSN, email and phone.
                // Last name and the separate SSN are ignored.
                !invalidBusinessType && !invalidAccountHolder && !invalidFirstNameOrLegalBusinessName &&
                        !invalidMiddleNameOrPrimaryContactName && !invalidSocialSecurityOrTaxId && !invalidEmail && !invalidPhoneNumber
            }
        }
    )

    // Each source carries an "empty" flag; residential and business forms require different fields.
    private val fieldsFilled = Flowable.combineLatest(
        emptyFirstNameOrLegalBusinessNameProcessor,
        emptyMiddleNameOrPrimaryContactName,
        emptyLastNameProcessor,
        emptySocialSecurityOrTaxIdProcessor,
        emptySocialSecurityProcessor,
        emptyEmailProcessor,
        emptyPhoneNumberProcessor,
        Either.combine7 { emptyFirstNameOrLegalBusinessName, emptyMiddleNameOrPrimaryContactName, emptyLastName,
            emptySocialSecurityOrTaxId, emptySocialSecurity, emptyEmail, emptyPhoneNumber ->

            if (residentialRadio.value == true) {
                // A field counts as filled when its empty flag is false. The email and phone empty
                // flags mirror their validity, so a malformed email still counts as not filled.
                !emptyFirstNameOrLegalBusinessName && !emptyLastName &&
                        !emptySocialSecurity && !emptyEmail && !emptyPhoneNumber
            } else {
                // The business form requires legal name, primary contact, SSN or tax ID, email and
                // phone, but not last name or the separate SSN.
                !emptyFirstNameOrLegalBusinessName && !emptyMiddleNameOrPrimaryContactName &&
                        !emptySocialSecurityOrTaxId && !emptyEmail && !emptyPhoneNumber
            }
        }
    )

    /**
     * Starts disabled, because fieldsValid is true on defaults but fieldsFilled is false. For
     * example, once a residential user enters a first name, last name, valid SSN, valid email and
     * valid phone, both are true and the button enables. A DataError on either side becomes
     * UIError.General.
     */
    val nextFormButtonEnabled: Flowable<Either<UIError, Boolean>> = Flowable.combineLatest(
        fieldsValid,
        fieldsFilled,
        Either.combine2 { validated, filled ->
            validated && filled
        }
    )
        .map { result -> result.mapLeft { UIError.General } }

    /**
     * Negates the invalid flag. Typing pushes true, which disables the button; picking a
     * suggestion pushes false, which enables it.
     */
    val locationNextButtonEnabled: Flowable<Either<UIError, Boolean>> = invalidAddress.map { result ->
        result.map { !it }.mapLeft { UIError.General }
    }

    /**
     * Unlike locationNextButtonEnabled, this keeps the raw flag, so true means the address is
     * invalid. The view-facing pipelines carry UIError on the left, while the input processors
     * carry DataError.
     */
    val isInvalidAddress: Flowable<Either<UIError, Boolean>> =
        invalidAddress.map { result -> result.mapLeft { UIError.General } }

    /**
     * This and the other ErrorVisibility Flowables below pass the raw invalid flag through, so
     * true shows the error text.
     */
    val businessTypeErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidBusinessTypeProcessor.map { result -> result.mapLeft { UIError.General } }

    val businessTypeDescErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidBusinessTypeDescProcessor.map { result -> result.mapLeft { UIError.General } }

    val accountHolderErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidAccountHolderProcessor.map { result -> result.mapLeft { UIError.General } }

    val firstNameOrLegalBusinessNameErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidFirstNameOrLegalBusinessNameProcessor.map { result -> result.mapLeft { UIError.General } }

    val miOrPrimaryContactNameErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidMiddleNameOrPrimaryContactName.map { result -> result.mapLeft { UIError.General } }

    val lastNameErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidLastNameProcessor.map { result -> result.mapLeft { UIError.General } }

    val socialSecurityOrTaxIdErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidSocialSecurityOrTaxIdProcessor.map { result -> result.mapLeft { UIError.General } }

    val socialSecurityErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidSocialSecurityProcessor.map { result -> result.mapLeft { UIError.General } }

    val emailErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidEmailProcessor.map { result -> result.mapLeft { UIError.General } }

    val phoneErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidPhoneNumberProcessor.map { result -> result.mapLeft { UIError.General } }

    /**
     * The body of this map runs once for each subscriber on each emission. Switching to business
     * raises the business-type-description invalid flag, which counts only while the description
     * field is visible. Re-emitting the current ID text makes its display refresh in the new
     * format. With no subscriber, neither side effect happens.
     */
    val residentialRadioSelected = residentialRadio.map {
        invalidBusinessTypeDescProcessor.onNext((!it).dataModelSuccess)
        socialSecurityOrTaxIdProcessor.onNext(socialSecurityOrTaxIdProcessor.value)

        return@map it.uiModelSuccess
    }

    /**
     * True selects the SSN format and false the tax ID format. The value comes from the isWPS
     * default and then from subscribeToTaxIdOrSSN.
     */
    val isSocialSecurityOrTaxId = isSocialSecurityOrTaxIdProcessor.map {
        it.uiModelSuccess
    }

    /**
     * Filtering empties keeps the default strings away from the view, and also means clearing a
     * value to empty is never forwarded.
     */
    val nameOrLegalBusinessName =
        nameOrLegalBusinessNameProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.uiModelSuccess
        }

    val firstNameOrLegalBusinessName =
        firstNameOrLegalBusinessNameProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.uiModelSuccess
        }

    val miOrPrimaryContactName =
        middleNameOrPrimaryContactNameProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.uiModelSuccess
        }

    val lastName =
        lastNameProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.uiModelSuccess
        }

    val businessTypeDesc =
        businessTypeDescProcessor.filter {
            it.isNotEmpty()
        }.map { it.uiModelSuccess }

    val businessType =
        businessTypeProcessor.filter {
            it.isNotEmpty()
        }.map { it.uiModelSuccess }

    val state = stateProcessor.filter {
        it.isNotEmpty()
    }.map { it.uiModelSuccess }

    /**
     * Trimming affects only what the view shows. The untrimmed text stays in the processor and
     * goes into the RPA email.
     */
    val socialSecurityOrTaxId =
        socialSecurityOrTaxIdProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.trim()
        }.map {
            it.uiModelSuccess
        }

    val socialSecurityOrTaxIdWithHiddenNumbers =
        socialSecurityOrTaxIdWithHiddenNumbersProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.uiModelSuccess
        }

    val email = emailProcessor.filter {
        it.isNotEmpty()
    }.map {
        it.uiModelSuccess
    }

    val phoneNumber = phoneNumberProcessor.filter {
        it.isNotEmpty()
    }.map {
        it.uiModelSuccess
    }

    /**
     * Stays false until the first backup date is picked, then true on every later pick.
     */
    val backupStartDateButtonEnabled =
        backupStartDateProcessor.map { true.uiModelSuccess }.startWith(
        false.uiModelSuccess)

    /**
     * These start-address Flowables emit on every keystroke as well, because typing pushes an
     * empty placeholder item into startAddressProcessor.
     */
    val startAddress = startAddressProcessor.map { it.addressLine.uiModelSuccess }

    val startAddressLine2 = startAddressProcessor.map { (it.addressLine2 ?: "").uiModelSuccess }

    /**
     * A null or empty second line hides the line, and the text Flowable shows an empty string for
     * a null.
     */
    val startAddressLine2Visibility = startAddressProcessor.map { (it.addressLine2?.isNotEmpty() == true).uiModelSuccess }

    val startCityStateZip = startAddressProcessor.map { "${it.addressCity}, ${it.addressState} ${it.addressZip}".uiModelSuccess }

    /**
     * Waits for a start address, calls the store once with its id, and firstOrError turns the
     * result into a Single. Each subscription makes a fresh request, so every caller of this
     * method triggers its own network call under the spinner.
     */
    private fun getStartServiceMarryingStatus(): Single<Either<DataError, MarryingStatus>> =
        startAddressProcessor
            .flatMapSingle { moveOrdersDataStore.getStartServiceStatus(it.id) }
            .firstOrError()
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * The getter builds a new Single on each access. startDateProcessor.value!! is read when the
     * address emits, so a start date must be set before subscribing.
     */
    private val canStartAutocomplete: Single<Either<DataError, Boolean>>
        get() = startAddressProcessor
            .flatMapSingle { moveOrdersDataStore.getStartServiceCanAutocomplete(it.id, startDateProcessor.value!!) }
            .firstOrError()
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * The status result goes to flatMapSingle with StartServiceViewModelAvailableStartDates11 as
     * the success handler. The spinner tracks both the inner status request and the whole chain.
     */
    val availableStartDates: Single<Either<DataError, ServiceDates>>
        get() = getStartServiceMarryingStatus()
            .flatMap {
                it.flatMapSingle(onSuccess = StartServiceViewModelAvailableStartDates11(this))
            }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Items marked notResultState are ignored. Any other item becomes the preselection and marks
     * the address valid, which enables the location next button; the start address itself changes
     * only on the next click.
     */
    fun onMovingToAddressSelected(autocompleteItem: AutocompleteItem) {
        if (!autocompleteItem.notResultState) {
            preselectedStartAddressProcessor.onNext(autocompleteItem)
            invalidAddress.onNext(false.dataModelSuccess)
        }
    }

    /**
     * The doOnNext side effect runs for each subscriber on each emission. A selection with an
     * empty addressLine hides the clear icon again.
     */
    val selectedAddressText: Flowable<Either<UIError, String>>
        get() = preselectedStartAddressProcessor
            .map { it.addressLine.uiModelSuccess }
            .doOnNext { either ->
                either.fold(
                    ifRight = {
                        clearIconVisibilityProcessor.onNext(it.isNotEmpty())
                    },
                    ifLeft = {
                    })
            }

    /**
     * Shows the full address rather than the first line, with the same clear-icon side effect.
     */
    val selectedFullAddress: Flowable<Either<UIError, String>>
        get() = preselectedStartAddressProcessor
            .map { it.address.uiModelSuccess }
            .doOnNext { either ->
                either.fold(
                    ifRight = {
                        clearIconVisibilityProcessor.onNext(it.isNotEmpty())
                    },
                    ifLeft = {
                    })
            }

    /**
     * Always false, so the electric service key is never shown in this flow.
     */
    val showElectricServiceKey: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just(false.uiModelSuccess)

    //region autocomplete
    val autocompleteItems: Flowable<Either<UIError, List<AutocompleteItem>>>
        get() = autocompleteProcessor.map { it.uiModelSuccess }

    val clearContentIconVisibility: Flowable<Either<UIError, Boolean>>
        get() = clearIconVisibilityProcessor.map { it.uiModelSuccess }

    /**
     * Any typing drops the previous choice. The start address becomes an empty placeholder and the
     * address is marked invalid, so the location step stays blocked until a suggestion is picked.
     * The term itself is queued for the debounced search.
     */
    fun onMovingToTextChanged(movingTo: String) {
        startAddressProcessor.onNext(AutocompleteItem.initEmpty().copy(notResultState = true))
        invalidAddress.onNext(true.dataModelSuccess)
        clearIconVisibilityProcessor.onNext(movingTo.isNotEmpty())
        matchingAddressProcessor.onNext(movingTo)
    }

    /**
     * The empty search term clears suggestions after the debounce. Resetting the preselection to a
     * placeholder makes the selected-address texts show empty and hides the clear icon.
     */
    fun onClearAutocompleteContentClick() {
        onMovingToTextChanged("")
        navigator.clearAutocomplete.onNext(uiModelUnit)
        invalidAddress.onNext(true.dataModelSuccess)
        preselectedStartAddressProcessor.onNext(AutocompleteItem.initEmpty().copy(notResultState = true))
        startAddressProcessor.onNext(AutocompleteItem.initEmpty().copy(notResultState = true))
    }

    fun onMovingToContactInfoNextClick() {
        navigator.showCustomerInfoFragment.onNext(uiModelUnit)
    }

    fun onClickMovingToFragmentSecondaryButton() {
        navigator.showServiceAreaFragment.onNext(uiModelUnit)
    }

    /**
     * The default is true, so the first call reports the tap and every later call only writes
     * false again.
     */
    fun setStartAddressTapped() {
        if (canTrackAnalytics.value!!)
            analyticsReporter.trackStartAddressTapped()
        canTrackAnalytics.onNext(false)
    }

    /**
     * The call-customer screen gets the start-service title and the address-specific body.
     */
    fun onNoMovingAddressOutside() {
        analyticsReporter.trackUnableFindStartAddress("start")
        navigator.showCallCustomerService.onNext(
                (StringResource(R.string.move_orders_start_service) to StringResource(R.string.start_service_call_customer_service_address))
                        .uiModelSuccess
        )
        // Set after the call-customer-service screen is requested.
        callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
    }

    /**
     * Clearing the list and emitting clearAutocompleteSuggestions happen together, so the data and
     * the view's dropdown are reset at the same time.
     */
    fun hideSuggestions() {
        autocompleteProcessor.onNext(listOf())
        navigator.clearAutocompleteSuggestions.onNext(uiModelUnit)
    }


    // Looks up address suggestions once typing pauses and at least three characters are entered
    private fun subscribeToMatchingAddressResults() {
        // Only a term that stays unchanged for 500 ms is acted on. For example, typing "ma" clears
        // the list, while "main" triggers a query. Each query is subscribed on its own and added
        // to disposables, and queries still in flight are not cancelled when a newer one starts.
        disposables += matchingAddressProcessor
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeBy { searchTerm ->
                if (searchTerm.isEmpty() || searchTerm.length < 3) {
                    autocompleteProcessor.onNext(listOf())
                } else {
                    // Only onSuccess is supplied, and MatchingAddressResultsHandler receives each
                    // query's result.
                    disposables += externalVendorDataStore.queryAddress(searchTerm).subscribeBy(
                        onSuccess = MatchingAddressResultsHandler(this)
                    )
                }
            }
    }
    //endregion


    val businessTypeDescVisibility: Flowable<Either<UIError, Boolean>>
        get() = _businessTypeDescVisibility.map { it.mapLeft { UIError.General } }

    /**
     * The getter builds a new combined Flowable on each access. The description shows only on the
     * business form, with a non-empty type that differs from the sole-proprietorship resource
     * text. For example, business plus some other type gives true, business plus sole
     * proprietorship gives false, and residential always gives false.
     */
    private val _businessTypeDescVisibility: Flowable<Either<DataError, Boolean>>
        get() {
            val businessTypeThenResidentialProcessor = businessTypeProcessor
                .map { it.dataModelSuccess }

            val residentialBackupRadioThenBusinessTypeProcessor = residentialRadio
                .map { it.dataModelSuccess }

            return Flowable.combineLatest(
                businessTypeThenResidentialProcessor,
                residentialBackupRadioThenBusinessTypeProcessor,
                Either.combine2 { businessType: String, isResidential: Boolean ->
                    businessType != context.getString(R.string.start_service_customer_information_type_customer_business_type_sole_proprietorship)
                            && businessType.isNotEmpty() && !isResidential
                }
            )
        }

    /**
     * Called once, while fieldsValid is initialized. When the description is visible, either flag
     * blocks the form: a valid type with an empty description gives true, meaning invalid. When it
     * is hidden, only the type flag counts.
     */
    private fun getBusinessTypeMergedValidator(): Flowable<Either<DataError, Boolean>> {

        return Flowable.combineLatest(
            invalidBusinessTypeProcessor,
            invalidBusinessTypeDescProcessor,
            _businessTypeDescVisibility,
            Either.combine3 { invalidBusinessType: Boolean, invalidBusinessTypeDesc: Boolean, businessTypeDescVisible: Boolean ->
                if (businessTypeDescVisible) {
                    invalidBusinessType || invalidBusinessTypeDesc
                } else {
                    invalidBusinessType
                }
            }
        )
    }

    /**
     * The first call returns without touching the flag. Later calls mark the description invalid
     * exactly when it is empty.
     */
    fun onBusinessTypeDescriptionTextChange(businessTypeDesc: String, isFirstTime: Boolean) {
        if (isFirstTime)
            return

        invalidBusinessTypeDescProcessor.onNext(businessTypeDesc.isEmpty().getDataModelSuccess())

    }

    /**
     * Both flags carry the same value, so for this field "invalid" and "empty" both mean the text
     * is empty.
     */
    fun onFirstNameTextChangeOrLegalBusinessNameTextChange(nameOrBusinessName: String) {
        invalidFirstNameOrLegalBusinessNameProcessor.onNext(nameOrBusinessName.isEmpty().getDataModelSuccess())
        emptyFirstNameOrLegalBusinessNameProcessor.onNext(nameOrBusinessName.isEmpty().getDataModelSuccess())
    }

    /**
     * The residential form always clears both flags, whatever the text, so this field never blocks
     * it. The form is read at call time, so switching forms later does not re-check text that was
     * already typed.
     */
    fun onMiddleNameOrPrimaryBusinessContactNameTextChange(middleNameOrPrimaryContact: String) {
        if (residentialRadio.value == true) {
            invalidMiddleNameOrPrimaryContactName.onNext(false.getDataModelSuccess())
            emptyMiddleNameOrPrimaryContactName.onNext(false.getDataModelSuccess())

        } else {
            invalidMiddleNameOrPrimaryContactName.onNext(middleNameOrPrimaryContact.isEmpty().getDataModelSuccess())
            emptyMiddleNameOrPrimaryContactName.onNext(middleNameOrPrimaryContact.isEmpty().getDataModelSuccess())
        }

    }

    /**
     * Always checked here, although only the residential branches of fieldsValid and fieldsFilled
     * read these flags.
     */
    fun onLastNameTextChange(lastName: String) {
        invalidLastNameProcessor.onNext(lastName.isEmpty().getDataModelSuccess())
        emptyLastNameProcessor.onNext(lastName.isEmpty().getDataModelSuccess())
    }


    /**
     * Both flags come from isEmailValid, so a malformed address also leaves the field counted as
     * empty and keeps the next button disabled.
     */
    fun onEmailTextChange(emailText: String) {
        invalidEmailProcessor.onNext((emailText.isEmailValid().not()).getDataModelSuccess())
        emptyEmailProcessor.onNext((emailText.isEmailValid().not()).getDataModelSuccess())
    }

    /**
     * As with email, the phone is filled only when isPhoneValid accepts it.
     */
    fun onPhoneNumberTextChange(phoneNumber: String) {
        invalidPhoneNumberProcessor.onNext((phoneNumber.isPhoneValid().not()).getDataModelSuccess())
        emptyPhoneNumberProcessor.onNext((phoneNumber.isPhoneValid().not()).getDataModelSuccess())
    }

    /**
     * Uses the same isSsnOrTaxIdValid check as the residential SSN field, whichever format
     * isSocialSecurityOrTaxIdProcessor currently selects.
     */
    fun onSocialSecurityNumberOrTaxIdTextChangeTextChange(ssnOrTaxId: String) {
        invalidSocialSecurityOrTaxIdProcessor.onNext((ssnOrTaxId.isSsnOrTaxIdValid().not()).getDataModelSuccess())
        emptySocialSecurityOrTaxIdProcessor.onNext((ssnOrTaxId.isSsnOrTaxIdValid().not()).getDataModelSuccess())

    }

    fun onSocialSecurityNumberTextChange(ssn: String) {
        invalidSocialSecurityProcessor.onNext((ssn.isSsnOrTaxIdValid().not()).getDataModelSuccess())
        emptySocialSecurityProcessor.onNext((ssn.isSsnOrTaxIdValid().not()).getDataModelSuccess())
    }

    /**
     * An unchecked box marks the account holder invalid, and a checked one clears it.
     */
    fun onAccountHolderCheckChange(isChecked: Boolean) {
        invalidAccountHolderProcessor.onNext((isChecked.not()).getDataModelSuccess())
    }

    /**
     * The residential form only clears the type flag and leaves the stored type alone. On the
     * business form, position 0 after the first call counts as no choice and clears the type. On
     * the first call, position 0 is treated as valid and its type text is stored. A stored type
     * feeds subscribeToTaxIdOrSSN and the description visibility.
     */
    fun businessTypeSelected(position: Int, type: String, firstTime: Boolean) {

        if (residentialRadio.value == true) {
            invalidBusinessTypeProcessor.onNext(false.getDataModelSuccess())
        } else {
            if (position == 0 && !firstTime) {
                invalidBusinessTypeProcessor.onNext(true.getDataModelSuccess())
                businessTypeProcessor.onNext("")
            } else {
                invalidBusinessTypeProcessor.onNext(false.getDataModelSuccess())
                businessTypeProcessor.onNext(type)
            }
        }
    }

    /**
     * Only invalid flags are reset. Empty flags and invalidBusinessTypeDescProcessor keep their
     * values, so fieldsFilled and the description check are unchanged.
     */
    fun clearFieldValidation() {
        invalidAccountHolderProcessor.onNext(false.getDataModelSuccess())
        invalidFirstNameOrLegalBusinessNameProcessor.onNext(false.getDataModelSuccess())
        invalidMiddleNameOrPrimaryContactName.onNext(false.getDataModelSuccess())
        invalidLastNameProcessor.onNext(false.getDataModelSuccess())
        invalidSocialSecurityOrTaxIdProcessor.onNext(false.getDataModelSuccess())
        invalidSocialSecurityProcessor.onNext(false.getDataModelSuccess())
        invalidEmailProcessor.onNext(false.getDataModelSuccess())
        invalidPhoneNumberProcessor.onNext(false.getDataModelSuccess())
        invalidBusinessTypeProcessor.onNext(false.getDataModelSuccess())
    }

    /**
     * Position 0 stores an empty string, which keeps the state Flowable silent and sends an empty
     * stateIncorporatedIn.
     */
    fun onStateIncorporatedSelected(position: Int, state: String) {
        if (position == 0) {
            stateProcessor.onNext("")
        } else {
            stateProcessor.onNext(state)
        }
    }

    /**
     * The SSN format applies on the residential form, or on the business form when the type equals
     * the sole-proprietorship text. Residential gives true, business with sole proprietorship
     * gives true, and business with any other type gives false. A Left is ignored.
     */
    private fun subscribeToTaxIdOrSSN() {
        disposables += Flowable.combineLatest(
            residentialRadio.map { residentialToEither(it) },
            businessTypeProcessor.map { businessTypeToEither(it) },
            Either.combine2 { isResidential: Boolean, businessType: String ->

                isResidential ||
                        businessType == context.getString(R.string.start_service_customer_information_type_customer_business_type_sole_proprietorship)
            }
        ).subscribeBy {
            when (it) {
                is Either.Right -> {
                    // Re-emitting the current ID text right after the format flag lets the view
                    // redraw the same digits in the new format.
                    isSocialSecurityOrTaxIdProcessor.onNext(it.b)
                    socialSecurityOrTaxIdProcessor.onNext(socialSecurityOrTaxIdProcessor.value)
                }
                is Either.Left -> Unit
            }
        }
    }

    /**
     * Runs when the customer info CTA is tapped. It stores every field, builds the display name
     * and the masked identifier, then raises the invalid flag of each required field that is empty
     * for the current form. Only emptiness is checked here; format checks come from the
     * text-change handlers. Flags are raised but never cleared by this method.
     */
    fun onCustomerInfoCTATapped(
        firstNameOrLegalBusinessName: String,
        middleNameOrPrimaryContactName: String,
        lastName: String,
        businessTypeDesc: String,
        socialSecurityOrTaxId: String,
        email: String,
        phoneNumber: String,
        socialSecurity: String,
        accountHolderCheck: Boolean,
        businessTypeSelected: Int,
        isResidential: Boolean
    ) {
        firstNameOrLegalBusinessNameProcessor.onNext(firstNameOrLegalBusinessName)
        middleNameOrPrimaryContactNameProcessor.onNext(middleNameOrPrimaryContactName)
        lastNameProcessor.onNext(lastName)
        businessTypeDescProcessor.onNext(businessTypeDesc)

        // Stays true only if none of the checks below fails. It covers every field, not just the
        // names.
        var fullNameValid = true


        // The leading digits are replaced by a mask, an empty input gives an empty mask
        if (isResidential) {
            // Parts are joined with single spaces. An empty middle name leaves no extra space, e.g.
            // "Ann", "", "Lee" gives "Ann Lee".
            nameOrLegalBusinessNameProcessor.onNext("$firstNameOrLegalBusinessName $middleNameOrPrimaryContactName $lastName".replace("  ", " "))
            // Seven characters are masked: "123-45-6789" becomes "***-**-6789". Input shorter than
            // seven characters gives "".
            hideNumbers = if (socialSecurity.length >= 7)
                socialSecurity.replaceRange(0, 7, "***-**-") else ""
            socialSecurityOrTaxIdProcessor.onNext(socialSecurity)
            socialSecurityOrTaxIdWithHiddenNumbersProcessor.onNext(hideNumbers)
        } else {
            // On the business form the display name is the legal business name alone.
            nameOrLegalBusinessNameProcessor.onNext(firstNameOrLegalBusinessName)
            hideNumbers = ""
            if (isSocialSecurityOrTaxIdProcessor.value == true) {
                // The SSN format masks seven characters; for example, "123-45-6789" becomes
                // "***-**-6789".
                if (socialSecurityOrTaxId.length >= 7)
                    hideNumbers = socialSecurityOrTaxId.replaceRange(0, 7, "***-**-")
            } else {
                // The tax ID format masks six characters: "12-3456789" becomes "**-***6789".
                // Shorter input leaves the mask empty.
                if (socialSecurityOrTaxId.length >= 6)
                    hideNumbers = socialSecurityOrTaxId.replaceRange(0, 6, "**-***")
            }
            socialSecurityOrTaxIdProcessor.onNext(socialSecurityOrTaxId)
            socialSecurityOrTaxIdWithHiddenNumbersProcessor.onNext(hideNumbers)
        }
        // The separate SSN is stored on both forms. The RPA email, however, takes its number from
        // socialSecurityOrTaxIdProcessor.
        socialSecurityProcessor.onNext(socialSecurity)
        emailProcessor.onNext(email)
        phoneNumberProcessor.onNext(phoneNumber)

        // Each failed check below raises only its own invalid flag. A field that passes keeps
        // whatever flag it already had.
        if (firstNameOrLegalBusinessName.isEmpty()) {
            invalidFirstNameOrLegalBusinessNameProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        if (accountHolderCheck.not()) {
            invalidAccountHolderProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        // The primary contact name is required only on the business form.
        if (middleNameOrPrimaryContactName.isEmpty() && !isResidential) {
            invalidMiddleNameOrPrimaryContactName.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }
        // The last name is required only on the residential form.
        if (lastName.isEmpty() && isResidential) {
            invalidLastNameProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        if (email.isEmpty()) {
            invalidEmailProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        if (phoneNumber.isEmpty()) {
            invalidPhoneNumberProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        // The separate SSN field is required only on the residential form, and the combined
        // SSN-or-tax-ID field only on the business form.
        if (socialSecurity.isEmpty() && isResidential) {
            invalidSocialSecurityProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        if (socialSecurityOrTaxId.isEmpty() && !isResidential) {
            invalidSocialSecurityOrTaxIdProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }


        // Position 0 of the type picker counts as no selection on the business form.
        if (businessTypeSelected == 0 && !isResidential) {
            invalidBusinessTypeProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        // Navigation happens only when every check passed; otherwise the raised flags show the
        // errors.
        if (fullNameValid) {
            navigator.showCurrentAddressScreen.onNext(getUiModelUnit())
        }

    }

    /**
     * Emits nothing until a current address is set through onPlaceSelected with isCurrentAddress
     * true.
     */
    val displayCurrentAddress: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map(DisplayCurrentAddress)

    /**
     * The mailing display is built the same way as the current-address display.
     */
    val displayMailingAddress: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map(DisplayMailingAddress)

    /**
     * Feeds subscribeToTaxIdOrSSN, _businessTypeDescVisibility and the side effects of
     * residentialRadioSelected.
     */
    fun updateResidentialOrBusiness(isResidential: Boolean) {
        residentialRadio.onNext(isResidential)
    }

    /**
     * Commits the preselected suggestion as the start address and seeds the mailing address from
     * it with a United States country, so the mailing step opens with an address already in place.
     * It then fetches the status to choose the next screen. The preselection has a default, so the
     * !! read finds a value.
     */
    fun onMovingToStartDateNextClick() {
        startAddressProcessor.onNext(preselectedStartAddressProcessor.value!!)
        mailingAddressProcessor.onNext(
            Address(
                preselectedStartAddressProcessor.value?.addressLine ?: "",
                "",
                preselectedStartAddressProcessor.value?.addressLine2,
                "",
                preselectedStartAddressProcessor.value?.addressCity ?: "",
                preselectedStartAddressProcessor.value?.addressState ?: "",
                preselectedStartAddressProcessor.value?.addressZip ?: "",
                "UNITED STATES",
                "US",
                fullAddress = preselectedStartAddressProcessor.value?.address
            )
        )
        // Eligible means the start date is fixed to the marrying date, autocomplete is set to true
        // and the calendar is skipped. Otherwise the user picks a date. marryingDate is read with
        // !! in the eligible branch.
        disposables += getStartServiceMarryingStatus().subscribeBy {
            when (it){
                is Either.Right -> {
                    val marryingStatus = it.b

                    startMarryEligible = marryingStatus.marryingEligible
                    startMarryingDate = marryingStatus.marryingDate?.toJavaTime()

                    if (marryingStatus.marryingEligible){
                        canStartAutocompleteValue = true
                        selectedStartDate = marryingStatus.marryingDate!!.toJavaTime()
                        startDateProcessor.onNext(marryingStatus.marryingDate)
                        navigator.showStartDateNoCalendarScreen.onNext(uiModelUnit)
                    } else {
                        navigator.showSelectStartDateScreen.onNext(uiModelUnit)
                    }
                }
                is Either.Left -> it.a
            }
            // On success this emits false to showErrorToUI; on failure it emits an error.
            val errorResult = it.map { false }
            navigator.showErrorToUI.onNext(
                when (errorResult) {
                    is Either.Right -> errorResult.b.uiModelSuccess
                    is Either.Left -> {
                        val defaultError: UIError = UIError.General
                        // A missing connection replaces the general error with the no-internet one
                        (if (errorResult.a is DataError.NoInternetConnection && defaultError is UIError.General) UIError.NoInternet
                        else defaultError).uiModelError
                    }
                }
            )
        }
    }
    fun onCurrentAddressInputClick(){
        navigator.showCurrentAddressScreen.onNext(uiModelUnit)
    }

    /**
     * These current-address texts use mappers defined elsewhere and emit nothing until a current
     * address is set.
     */
    val currentAddressText: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map(CurrentAddressText)

    val currentAddressLine2Text: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map(CurrentAddressLine2Text)

    val currentAddressLine2Visibility: Flowable<Either<UIError, Boolean>>
        get() = currentAddressProcessor.map(CurrentAddressLine2Visibility)

    val currentCityStateZipText: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map(CurrentCityStateZipText)

    val currentCountryText: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map(CurrentCountryText)

    /**
     * RxJava 2 rejects null values in onNext, so the mapped value is never null. This emits true
     * once an address is set and nothing before.
     */
    val currentAddressVisibility: Flowable<Either<UIError, Boolean>>
        get() = currentAddressProcessor.map { (it != null).uiModelSuccess }

    val currentAddressNextButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() = currentAddressProcessor.map(CurrentAddressNextButtonEnabled)

    fun getCurrentUnitNumberText(): Flowable<Either<UIError, StringResource>> =
        currentAddressProcessor.map(CurrentUnitNumberText)

    fun onCurrentAddressNextClick() {
        navigator.showCurrentUnitNumberScreen.onNext(uiModelUnit)
    }

    /**
     * Blank input keeps the current unit number; other input is stored untrimmed. The contact info
     * screen opens either way.
     */
    fun onCurrentUnitNumberNextClick(numberString: String) {
        if (numberString.trim().isNotEmpty()) {
            if (currentAddressProcessor.value != null) {
                currentAddressProcessor.onNext(currentAddressProcessor.value?.copy(unitNumber = numberString))
            }
        }
        navigator.showContactInfoFragment.onNext(uiModelUnit)
    }


    fun onMailingAddressInputClick(){
        navigator.showMailingAddressScreen.onNext(uiModelUnit)
    }

    /**
     * These mailing-address texts come from mappers defined elsewhere and update on each change of
     * the mailing address, including PO box entries.
     */
    val addressText: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map(StartServiceViewModelAddressText1)

    val addressLine2Text: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map(StartServiceViewModelAddressLine2Text1)

    val addressLine2Visibility: Flowable<Either<UIError, Boolean>>
        get() = mailingAddressProcessor.map(StartServiceViewModelAddressLine2Visibility1)

    val cityStateZipText: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map(CityStateZipText)

    val countryText: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map(CountryText)

    /**
     * A missing PO box number or city shows as an empty string.
     */
    val poNumberText: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map { currentAddress ->
            StringResource.wrap(currentAddress.poBoxNumber.orEmpty()).uiModelSuccess
        }

    val poCityText: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map { currentAddress ->
            StringResource.wrap(currentAddress.poBoxCity.orEmpty()).uiModelSuccess
        }

    val poChecked : Flowable<Either<UIError, Boolean>>
        get() = poBoxCheckedProcessor.map {
            it.uiModelSuccess
        }

    /**
     * combineLatest emits only after both processors hold a value. The address shows when its
     * street is non-blank and the PO box is unchecked. For example, "X" with the box unchecked
     * gives true, and "X" with the box checked gives false.
     */
    val addressVisibility: Flowable<Either<UIError, Boolean>>
        get() = Flowable.combineLatest(
                mailingAddressProcessor.map { address ->
                    (address.street.isNotBlank()).uiModelSuccess
                },
                poBoxCheckedProcessor.map { poChecked ->
                    (!poChecked).uiModelSuccess
                },
                Either.combine2 { addressVisible: Boolean, notPoChecked: Boolean ->
                    addressVisible && notPoChecked
                }
        ).map { visibility ->
            visibility.mapLeft { UIError.General }
        }

    /**
     * Autocomplete and PO box entry are mutually exclusive: checking the box hides the
     * autocomplete and shows the PO fields.
     */
    val autoCompleteVisibility: Flowable<Either<UIError, Boolean>> get() =
            poBoxCheckedProcessor.map { isChecked ->
                (!isChecked).uiModelSuccess
            }

    val poBoxVisibility: Flowable<Either<UIError, Boolean>> get() =
            poBoxCheckedProcessor.map { isChecked ->
                isChecked.uiModelSuccess
            }

    /**
     * A Left becomes NoInternet for a missing connection and General otherwise; a Right passes the
     * raw invalid flag through.
     */
    val poBoxNumberErrorVisibility: Flowable<Either<UIError, Boolean>> get() =
            invalidPoBoxNumberProcessor.map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }

    val poBoxCityStateZipCodeErrorVisibility: Flowable<Either<UIError, Boolean>> get() =
            invalidPoBoxCityStateZipCodeProcessor.map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }

    val mailingUnitNumberText: Flowable<Either<UIError, StringResource>> get() =
            mailingAddressProcessor.map(MailingUnitNumberTextMapper)

    /**
     * combineLatest emits only after all three processors have a value, so startWith keeps the
     * button disabled until then.
     */
    val mailingAddressNextButtonEnabled: Flowable<Either<UIError, Boolean>> get() =
            Flowable
                    .combineLatest(
                            invalidPoBoxNumberProcessor,
                            invalidPoBoxCityStateZipCodeProcessor,
                            poBoxCheckedProcessor.map { isChecked -> isChecked.dataModelSuccess },
                            Either.combine3 { invalidNumber: Boolean, invalidCityStateZipCode: Boolean, isChecked: Boolean ->
                                Triple(invalidNumber, invalidCityStateZipCode, isChecked)
                            }
                    )
                    .map { either ->
                        val enabled = either.map { (invalidNumber, invalidCityStateZipCode, isChecked) ->
                            // A PO box needs both of its fields; otherwise a mailing address must have been picked
                            if (isChecked) !invalidNumber && !invalidCityStateZipCode
                            else mailingAddressProcessor.value != null
                        }
                        // With the PO box checked, both of its fields must be valid: a non-blank
                        // number plus a valid city, state and ZIP give enabled. Unchecked, the
                        // button is enabled once any mailing address exists, which
                        // onMovingToStartDateNextClick already seeds.
                        when (enabled) {
                            is Either.Right -> enabled.b.uiModelSuccess
                            is Either.Left -> (if (enabled.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                        }
                    }
                    .startWith(Flowable.just(false.uiModelSuccess))

    fun onPoBoxChecked(isChecked: Boolean) =
            poBoxCheckedProcessor.onNext(isChecked)

    /**
     * Blank or whitespace-only text marks the number invalid. For example, "  " pushes true and
     * "12" pushes false.
     */
    fun onPoBoxNumberTextChange(text: String) =
            text
                    .trim()
                    .isNotEmpty()
                    .not()
                    .dataModelSuccess
                    .run { invalidPoBoxNumberProcessor.onNext(this) }

    /**
     * The text counts as valid when it is non-empty after trimming and has5DigitsAtEnd accepts it;
     * the flag stores the opposite.
     */
    fun onPoBoxCityStateZipCodeTextChange(text: String) {
        val isValid = text.trim().run {
            isNotEmpty() && has5DigitsAtEnd()
        }
        invalidPoBoxCityStateZipCodeProcessor.onNext((!isValid).dataModelSuccess)
    }

    /**
     * Builds an Address from the Places components. A component can carry several types, and each
     * type is handled, so a later component overwrites an earlier one of the same type. Fields
     * with no matching component keep the initEmpty values. The result goes to the current address
     * when isCurrentAddress is true, otherwise to the mailing address.
     */
    fun onPlaceSelected(place: Place, isCurrentAddress: Boolean = false) {
        var address: Address = Address.initEmpty()
        var zipCodeSuffix: String? = ""
        // A null component list leaves the address at its initEmpty values.
        place.addressComponents?.asList()?.forEach { addressComponent ->
            addressComponent.types.forEach { type ->
                when (type) {
                    "country" -> {
                        address = address.copy(country = addressComponent.name)
                    }
                    "administrative_area_level_1" -> {
                        address = address.copy(stateShort = addressComponent.shortName.orEmpty())
                    }
                    "postal_code" -> {
                        address = address.copy(zipCode = addressComponent.name)
                    }
                    "locality" -> {
                        address = address.copy(city = addressComponent.name)
                    }
                    "neighborhood" -> {
                        address = address.copy(neighbourhood = addressComponent.name)
                    }
                    "street_number" -> {
                        address = address.copy(number = addressComponent.name)
                    }
                    "route" -> {
                        // Prefers the route's short name and falls back to the full name.
                        address = address.copy(street = (addressComponent.shortName
                                ?: addressComponent.name))
                    }
                    "postal_code_suffix" -> {
                        zipCodeSuffix = addressComponent.name
                    }
                }
            }
        }

        // A suffix is appended with a hyphen. Postal code "53202" with suffix "1234" gives
        // "53202-1234"; an empty or null suffix leaves the code as it is.
        zipCodeSuffix?.let { suffix ->
            if (suffix.isNotEmpty()) {
                address = address.copy(zipCode = "${address.zipCode}-$suffix")
            }
        }
        // Joins number and route with a space. For example, "12" and "Main St" give "12 Main St".
        address = address.copy(
                street = "${address.number} ${address.street}"
        )

        when (isCurrentAddress) {
            true -> currentAddressProcessor.onNext(address)
            false -> mailingAddressProcessor.onNext(address)
        }
    }

    /**
     * Checking the PO box replaces the whole mailing address, including the seeded one, with only
     * the PO fields and a US country, then skips the unit number step. Unchecked or null goes to
     * the unit number screen and keeps the picked address.
     */
    fun onMailingAddressNextClick(poBoxNumber: String, poBoxCity: String) {
        when (poBoxCheckedProcessor.value) {
            true -> {
                mailingAddressProcessor.onNext(Address.initEmpty().copy(
                        city = "",
                        stateShort = "",
                        number = "",
                        street = "",
                        neighbourhood = "",
                        unitNumber = null,
                        zipCode = "",
                        country = "United States",
                        countryShort = "US",
                        poBoxNumber = poBoxNumber,
                        poBoxCity = poBoxCity
                ))
                navigator.showContactInfoFragment.onNext(uiModelUnit)
            }
            else -> navigator.showUnitNumberScreen.onNext(uiModelUnit)
        }
    }

    /**
     * Reports the analytics event with CONTEXT_MOVE_ORDER_START before showing the confirmation.
     */
    fun showConfirmNoAddressInArea() {
        analyticsReporter.trackPropertyNotServiceArea(CONTEXT_MOVE_ORDER_START)
        navigator.showNoAddressConfirmation.onNext(uiModelUnit)
    }

    /**
     * Blank input keeps the existing unit number. Other input is stored untrimmed on a copy of the
     * current mailing address.
     */
    fun onUnitNumberNextClick(numberString: String) {
        if (numberString.trim().isNotEmpty()) {
            mailingAddressProcessor.onNext(mailingAddressProcessor.value?.copy(
                    unitNumber = numberString
            ))
        }
        navigator.showContactInfoFragment.onNext(uiModelUnit)
    }

    fun getStartDateNoCalendarDate(): Flowable<Either<UIError, StringResource>> =
            startDateProcessor.map(StartDateNoCalendarDate)


    /**
     * A start date that equals the marrying date wins. Otherwise canStartAutocompleteValue true
     * selects the autocomplete text, and false or null gives EMPTY. For example, with no marrying
     * date and autocomplete null, the subtitle is empty.
     */
    fun getStartDateNoCalendarSubtitle(): Flowable<Either<UIError, StringResource>> =
            startDateProcessor.map { localDate ->
                when (localDate.toJavaTime() == startMarryingDate) {
                    true -> StringResource(R.string.start_service_select_start_date_subtitle_marrying)
                    false ->
                        when (canStartAutocompleteValue) {
                            true -> StringResource(R.string.start_service_select_start_date_subtitle_autocomplete)
                            else -> StringResource.EMPTY
                        }
                }.uiModelSuccess
            }

    /**
     * Chooses the card message with the same rule as the subtitle: marrying date first, then
     * autocomplete, else EMPTY.
     */
    fun getStartDateNoCalendarMessage(): Flowable<Either<UIError, StringResource>> =
            startDateProcessor.map { localDate ->
                when (localDate.toJavaTime() == startMarryingDate) {
                    true -> StringResource(R.string.start_service_select_start_date_card_marrying)
                    false ->
                        when (canStartAutocompleteValue) {
                            true -> StringResource(R.string.start_service_select_start_date_card_autocomplete)
                            else -> StringResource.EMPTY
                        }
                }.uiModelSuccess
            }

    fun onMovingToSalvationArmyNextClick() {
        navigator.showSalvationArmyScreen.onNext(uiModelUnit)
    }

    fun onStartDateSelectDateClick() {
        navigator.showSelectStartDateScreen.onNext(uiModelUnit)
    }

    /**
     * Each access makes a new status request. StartDateCalendarParams computes the range, and a
     * failure becomes NoInternet or General.
     */
    val startDateCalendarParams: Single<Either<UIError, Pair<LocalDate, LocalDate>>> get() =
            getStartServiceMarryingStatus()
                    .map { wrapper ->
                        // The calendar runs from the marrying date, or today without one, for 60
                        // days.
                        val params = wrapper.map(StartDateCalendarParams(this))
                        when (params) {
                            is Either.Right -> params.b.uiModelSuccess
                            is Either.Left -> (if (params.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                        }
                    }

    /**
     * False until the first start date, then true for each later date.
     */
    val startDateButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() {
            return startDateProcessor
                .map { true.uiModelSuccess }
                .startWith(false.uiModelSuccess)
        }

    /**
     * A null date is ignored, leaving the previous start date in place.
     */
    fun onStartDateSelected(date: LocalDate?) {
        date?.let {
            startDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    /**
     * The chain runs the autocomplete check (which needs a start date), then
     * SelectStartDateNextClickHandler, then StartDateSelectionHandler. A Left from any stage
     * reaches mapApigeeError with ApigeeErrorHandler. This method does nothing further with a
     * Right.
     */
    fun onSelectStartDateNextClick() {
        disposables += canStartAutocomplete
            .flatMap { wrapper -> wrapper.flatMapSingle(onSuccess = SelectStartDateNextClickHandler(this)) }
            .flatMap { it.flatMapSingle(onSuccess = StartDateSelectionHandler(this)) }
            .subscribeBy(
                onSuccess = { wrapper -> when(wrapper) {
                    is Either.Right -> wrapper.b
                    is Either.Left -> wrapper.a.mapApigeeError(Unit, ApigeeErrorHandler(this, wrapper)) }
                })
    }

    /**
     * Opens the calendar on the month of the selected start date, or on the current month when
     * none is selected.
     */
    val focusMonth : YearMonth
        get() {
            val yearMonth = selectedStartDate?.yearMonth
            return yearMonth ?: LocalDate.now().yearMonth
        }

    /**
     * Each access makes a new status request. The range is recomputed on every start-date change,
     * and each recomputation also copies the backup date into selectedBackupStartDate. The end is
     * always 60 days after the start; for example, a start of today gives today through today plus
     * 60 days.
     */
    val backupStartDateCalendarParams: Flowable<Either<UIError, Pair<LocalDate, LocalDate>>>
        get() {
            val marryingStatus = getStartServiceMarryingStatus().toFlowable()
            return Flowable.combineLatest(
                marryingStatus,
                startDateProcessor.map { it.dataModelSuccess },
                Either.combine2 { status: MarryingStatus, _: org.threeten.bp.LocalDate ->
                    // The backup range starts at the marrying date when eligible, otherwise today
                    val adjustedNow = if (status.marryingEligible && selectedStartDate != null) {
                        // Reached only when the status is eligible, and the marrying date is read
                        // with !!.
                        status.marryingDate?.toJavaTime()!!
                    } else {
                        LocalDate.now()
                    }
                    val adjustedNowPlus60Days = adjustedNow.plusDays(60L)
                    selectedBackupStartDate = backupStartDateProcessor.value?.toJavaTime()
                    adjustedNow to adjustedNowPlus60Days
                })
                .map { wrapper ->
                    when (wrapper) {
                        is Either.Right -> wrapper.b.uiModelSuccess
                        is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }

        }

    /**
     * A null date is ignored.
     */
    fun onBackupStartDateSelection(date: LocalDate?) {
        date?.let {
            backupStartDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    fun onSelectBackupStartDateNextClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    /**
     * StartAppointmentTimesAvailableMapper receives this view model and builds the list from the
     * ServiceDates.
     */
    val startAppointmentTimesAvailable: Flowable<Either<UIError, List<DatesTimeAvailable>>>
        get() {
            // The start date is read only when availableStartDatesProcessor emits. Changing the
            // selected date alone does not re-emit this list.
            return availableStartDatesProcessor
                .map { wrapper ->
                    when (val dataModel = wrapper.map(StartAppointmentTimesAvailableMapper(this))) {
                        is Either.Right -> dataModel.b.uiModelSuccess
                        is Either.Left -> (if (dataModel.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }
        }

    val startDateSelection: Flowable<Either<UIError, TimeSlots>>
        get() {
            return startAppointmentProcessor
                .map { timeSlots -> timeSlots.uiModelSuccess }
        }

    /**
     * Sets the start date from the slot's begin time, along with its java.time copy and the slot
     * itself. The start date is emitted before the slot, so subscribers reacting to the date still
     * see the previous slot.
     */
    fun onStartDateTimeSelected(timeSlots: TimeSlots) {
        startAppointmentTime = timeSlots.appointmentType
        startDateProcessor.onNext(timeSlots.beginTime.toLocalDate())
        selectedStartDate = timeSlots.beginTime.toLocalDate().toJavaTime()
        startAppointmentProcessor.onNext(timeSlots)
    }

    fun onStartSelectAppointmentTimeNextButtonClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    /**
     * StartDateAndTimesItemsMapper builds the date-list items from the same ServiceDates as the
     * appointment list.
     */
    val startDateAndTimesItems: Flowable<Either<UIError, List<DatesTimeAvailable>>>
        get() {
            return availableStartDatesProcessor
                .map { wrapper ->
                    when (val dataModel = wrapper.map(StartDateAndTimesItemsMapper(this))) {
                        is Either.Right -> dataModel.b.uiModelSuccess
                        is Either.Left -> (if (dataModel.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }
        }

    fun onStartSelectDateListNextButtonClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    val noStartInstructionsChecked: Flowable<Either<UIError, Boolean>>
        get() {
            return noStartInstructionsCheckedProcessor
                .map { it.dataModelSuccess }
                .map { wrapper ->
                    when (wrapper) {
                        is Either.Right -> wrapper.b.uiModelSuccess
                        is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }
        }

    val startAccessInstructionsText: Flowable<Either<UIError, String>>
        get() {
            return startAccessInstructionsTextProcessor
                .map { it.dataModelSuccess }
                .map { wrapper ->
                    when (wrapper) {
                        is Either.Right -> wrapper.b.uiModelSuccess
                        is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }
        }

    /**
     * Enabled when instructions have been typed or the "no instructions" box is checked. For
     * example, empty text with the box checked gives true, and empty text with the box unchecked
     * gives false.
     */
    val startAccessInstructionsButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() {
            return Flowable.combineLatest(
                startInstructionsButtonEnabledProcessor.map { it.dataModelSuccess },
                noStartInstructionsCheckedProcessor.map { it.dataModelSuccess },
                Either.combine2 { hasInstructions: Boolean, noInstructions: Boolean -> hasInstructions || noInstructions }
            )
                .map { wrapper ->
                    when (wrapper) {
                        is Either.Right -> wrapper.b.uiModelSuccess
                        is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }
        }

    /**
     * Unchecking restores the backup, not necessarily the latest typed text. Checking leaves
     * startInstructionsButtonEnabledProcessor as it was.
     */
    fun onStartInstructionCheckboxChecked(isChecked: Boolean) {
        noStartInstructionsCheckedProcessor.onNext(isChecked)
        if(isChecked) {
            // Keep the typed instructions so they come back when the box is unchecked
            if(startInstructionsText.isNotEmpty()) startInstructionsTextBackup = startInstructionsText
            startAccessInstructionsTextProcessor.onNext("")
        } else {
            startAccessInstructionsTextProcessor.onNext(startInstructionsTextBackup)
        }
    }

    /**
     * Typing updates only the live text and the button state; the review and the email see the
     * text after saveStartInstructions.
     */
    fun onStartAccessInstructionTextChange(instructions: String) {
        startInstructionsText = instructions
        startInstructionsButtonEnabledProcessor.onNext(instructions.isNotEmpty())
    }

    /**
     * Saving copies the live text so reviewAccessInstructions and the RPA email use it.
     */
    fun saveStartInstructions() {
        startAccessInstructionsTextProcessor.onNext(startInstructionsText)
    }

    fun isSalvationArmyChecked(): Flowable<Either<UIError, Boolean>> {
        return salvationArmyCheckProcessor
            .map { wrapper ->
                when (wrapper) {
                    is Either.Right -> wrapper.b.uiModelSuccess
                    is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }
    }

    /**
     * Both copies are updated: the processor drives the check view and the review, and the plain
     * Boolean goes into the RPA email.
     */
    fun onSalvationArmyCheckChange(isChecked: Boolean) {
        salvationArmyCheckProcessor.onNext(isChecked.dataModelSuccess)
        salvationArmyChecked = isChecked
    }

    fun onSalvationArmyNextClick() {
        navigator.showReviewScreen.onNext(uiModelUnit)
    }

    fun onStartAddressContainerClick() {
        navigator.showLocationFragment.onNext(uiModelUnit)
    }

    fun onStartDateTimeContainerClick() {
        navigator.showSelectStartDateScreen.onNext(uiModelUnit)
    }

    fun onBackupStartDateContainerClick() {
        navigator.showSelectBackupStartDateFragment.onNext(uiModelUnit)
    }

    fun onContactInfoContainerClick() {
        navigator.showCustomerInfoFragment.onNext(uiModelUnit)
    }

    fun onCurrentAddressContainerClick() {
       navigator.showCurrentAddressScreen.onNext(uiModelUnit)
    }

    fun onMailingAddressContainerClick() {
        navigator.showMailingAddressScreen.onNext(uiModelUnit)
    }

    fun onAccessInstructionsContainerClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    fun onSalvationArmyContainerClick() {
        navigator.showSalvationArmyScreen.onNext(uiModelUnit)
    }

    /**
     * Submitting starts with the RPA email; the confirmation email is sent only after it succeeds.
     */
    fun onSubmitStartRequestClick() {
        sendRPAEmail()
    }

    /**
     * StartDateReview formats the date, and the backup review uses the same formatter.
     */
    val startDateReview: Flowable<Either<UIError, String>>
        get() = startDateProcessor.map {
            StartDateReview(it)
        }

    val backupStartDateReview: Flowable<Either<UIError, String>>
        get() = backupStartDateProcessor.map {
            StartDateReview(it)
        }

    /**
     * Evaluated once at access. A non-WPS flow with autocomplete false needs an appointment slot,
     * which is read with !!; otherwise the text is empty.
     */
    val startTimeFrame: Flowable<Either<UIError, String>>
        get() = Flowable.just((if (canStartAutocompleteValue == false && !isWPS) startAppointmentProcessor.value!!.formattedTimeRange else "").uiModelSuccess)

    /**
     * Shown only when both values are explicitly false, so an unknown null hides the drawer.
     */
    val accessInstructionsDrawerVisibility: Single<Either<UIError, Boolean>>
        get() = Single.just((canStartAutocompleteValue == false && startMarryEligible == false).uiModelSuccess)

    val reviewAccessInstructions: Flowable<Either<UIError, StringResource>>
        get() = startAccessInstructionsTextProcessor.map {
            ReviewAccessInstructions(it) }

    /**
     * canStartAutocompleteValue is read with !!, so it must be decided before this and the
     * following flag are read. The two are true for WPS and for non-WPS respectively when
     * autocomplete is unavailable.
     */
    val startNoAutoCompleteWps: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just((!canStartAutocompleteValue!! && isWPS).uiModelSuccess)

    val startNoAutoCompleteNotWps: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just((!canStartAutocompleteValue!! && !isWPS).uiModelSuccess)

    /**
     * ReviewSalvationArmy turns the check result into the review text.
     */
    val reviewSalvationArmy: Flowable<Either<UIError, StringResource>>
        get() = salvationArmyCheckProcessor.map {
            ReviewSalvationArmy(it) }

    /**
     * Always true, so the container is always shown.
     */
    val showSalvationArmyContainer: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just(true.uiModelSuccess)

    /**
     * Builds the confirmation from current processor values, with empty strings or false when a
     * value is missing. removePrefix strips a leading "Between ", so "Between 8-12" becomes
     * "8-12". The result is ignored, since onSuccess is empty.
     */
    private fun sendConfirmationEmail() {

        val backupStartDate = backupStartDateProcessor.value
        val appointmentTime = startAppointmentProcessor.value
        val apptTimeFrame = appointmentTime?.formattedTimeRange?.removePrefix("Between ")
        // Computed by comparing dates, not from startMarryEligible. With neither a marrying date
        // nor a start date, both sides are null and the result is true.
        val autoCompleteBoolean = startMarryingDate == startDateProcessor.value?.toJavaTime()
        val emailBody = StartServiceEmailConfirmationBody(
            name = nameOrLegalBusinessNameProcessor.value?.replace("  ", " ") ?: "",
            email = emailProcessor.value ?: "",
            customerPhone = phoneNumberProcessor.value ?: "",
            backMoveToDate = backupStartDate?.toString(),
            moveToAddress = startAddressProcessor.value?.address ?: "",
            moveToCity = startAddressProcessor.value?.addressCity ?: "",
            moveToState = startAddressProcessor.value?.addressState ?: "",
            moveToZip = startAddressProcessor.value?.addressZip ?: "",
            primeMoveToDate = startDateProcessor.value?.toString() ?: "",
            canAutoComplete = canStartAutocompleteValue ?: false,
            primeMoveToTime = apptTimeFrame,
            isMarryingEligible = autoCompleteBoolean
        )
        // The email address is passed both as its own argument and inside the body.
        disposables += moveOrdersDataStore.createStartServiceEmailConfirmation(
            emailProcessor.value ?: "",
            emailBody
        )
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { })

    }

    /**
     * Needs a start date, a start address with a duplicate value, a current address and a mailing
     * address, all read with !!. The date preference is the formatted date, followed by " - B-E"
     * when a slot exists, where B and E are the formatted begin and end times. For example, date
     * text D gives "D - B-E". The autocomplete description is appended with no separator when the
     * start date equals the marrying date.
     */
    private fun sendRPAEmail() {

        var apptTimeFrame = startDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()!!
        if (startAppointmentProcessor.value != null) {
            val begin = startAppointmentProcessor.value?.beginTime?.time12HourFormat()
            val end = startAppointmentProcessor.value?.endTime?.time12HourFormat()
            apptTimeFrame += " - $begin-$end"
        }
        val autoCompleteBoolean = startMarryingDate == startDateProcessor.value?.toJavaTime()
        if (autoCompleteBoolean) {
            apptTimeFrame += context.getString(R.string.rpa_email_transfer_able_autocomplete_time_description)
        }

        // The address is sent with removePostalExtCd applied, and multiplePremiseIDsReturned
        // carries the start address's duplicate value.
        val accessPayload = TurnOnInformation(
            address = startAddressProcessor.value?.address?.removePostalExtCd() ?: "",
            turnOnDatePreference = apptTimeFrame,

            additionalAppointmentDetails = startAccessInstructionsTextProcessor.value ?: "",
            alternateTurnOnDatePreference = backupStartDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear() ?: "",
            multiplePremiseIDsReturned = startAddressProcessor.value?.duplicate!!
        )

        // socialSecurityNumber takes the SSN-or-tax-ID processor. On the residential form the CTA
        // fills that processor with the SSN, and on the business form with the SSN or tax ID.
        // Current lines come from the street, the unit and a space-joined city, state and ZIP;
        // mailing lines come from line1, the unit and line3.
        val customerInformation = CustomerInformation(

            customerName = nameOrLegalBusinessNameProcessor.value?.replace("  "," ") ?: "",
            phone = phoneNumberProcessor.value ?: "",
            daytimePhone = phoneNumberProcessor.value ?: "",
            email = emailProcessor.value ?: "",
            businessType = businessTypeProcessor.value ?: "",
            stateIncorporatedIn = stateProcessor.value ?: "",
            socialSecurityNumber = socialSecurityOrTaxIdProcessor.value ?: "",
            businessOperation = businessTypeDescProcessor.value ?: "",
            currentAddress1 = currentAddressProcessor.value!!.street,
            currentAddress2 = currentAddressProcessor.value?.unitNumber ?: "",
            currentAddress3 = "${currentAddressProcessor.value?.city} ${currentAddressProcessor.value?.stateShort} ${currentAddressProcessor.value?.zipCode}",
            mailingAddress1 = mailingAddressProcessor.value!!.line1(),
            mailingAddress2 = mailingAddressProcessor.value?.unitNumber ?: "",
            mailingAddress3 = mailingAddressProcessor.value?.line3() ?: ""
        )

        // salvationArmyChecked selects the enrolment text for shareTheWarmthInformation. The
        // heat-share field below needs isHeatShare as well, and otherwise gets the not-enrolled
        // text.
        val enrolledPayment = if(salvationArmyChecked) { context.getString(R.string.enroll_salvation_army_benefit) } else { context.getString(R.string.salvation_army_benefit_not_enroll_rpa_email) }
        val enrolledSalvationArmy = if(isHeatShare && salvationArmyChecked) { context.getString(R.string.enroll_salvation_army_benefit_rpa_email) } else { context.getString(R.string.salvation_army_benefit_not_enroll_rpa_email) }

        // Paper-free billing and automatic payment transfer are always sent as empty strings.
        val paymentBenefits = BillingOptions(
            enrollPaperFreeBilling = "",
            transferAutomaticPayment = "",
            shareTheWarmthInformation = enrolledPayment,
            heatShareInformation = enrolledSalvationArmy

        )

        val emailBody = StartServiceRPAEmailBody(
            turnOnInformation = accessPayload,
            customerInformation = customerInformation,
            billingOptions = paymentBenefits
        )
        // Keyed by the start address id. A Right sends the confirmation email, reports two
        // analytics events and shows the submitted screen. A Left shows the error dialog. The two
        // whens handle the success and the failure separately.
        disposables += moveOrdersDataStore.createStartServiceRPAEmail(
            startAddressProcessor.value!!.id,
            emailBody)
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {
                when(it) {
                    is Either.Right -> {
                        sendConfirmationEmail()
                        analyticsReporter.trackSubmitMoveOrders("start")
                        analyticsReporter.trackSubmitStart()
                        navigator.showRequestSubmittedScreen.onNext(uiModelUnit)
                    }
                    is Either.Left -> {
                    }
                }
                when(it) {
                    is Either.Right -> {
                    }
                    is Either.Left -> {
                        navigator.showErrorSubmitDialog.onNext(uiModelUnit)
                    }
                }
            })

    }

    //----------------------------------------------------------------
    // observable
    //----------------------------------------------------------------

    val requestSubmittedEmail: Single<Either<UIError, StringResource>> get() = email.map {
        // Only a Right becomes the message, and a UIError passes through unchanged. The Single
        // keeps just the first emission.
        it.map { address -> StringResource(R.string.move_service_submitted_email, address) }
    }.firstOrError()

    /**
     * Evaluated once at access. The autocomplete text wins when autocomplete is true or the start
     * date equals the marrying date. Next, WPS gets the backup-date text. Otherwise the text uses
     * the start date and the slot's time range, both read with !!, with "Between " removed from
     * the range.
     */
    val startServiceAddress get() =
        when {
            canStartAutocompleteValue == true || startMarryingDate == startDateProcessor.value?.toJavaTime() ->
                StringResource(R.string.move_service_submitted_card_start_autocomplete, startAddressProcessor.value!!.address)
                    .uiModelSuccess.let { Flowable.just(it) }
            isWPS ->
                StringResource(R.string.move_service_submitted_card_backup_date, startAddressProcessor.value!!.address)
                    .uiModelSuccess.let { Flowable.just(it) }
            else ->
                StringResource(
                    R.string.move_service_submitted_card_selected_date,
                    startAddressProcessor.value!!.address,
                    startDateProcessor.value!!.fullDayAndAbbreviatedMonthFullYear(),
                    startAppointmentProcessor.value!!.formattedTimeRange.removePrefix("Between ")
                )
                    .uiModelSuccess.let { Flowable.just(it) }

        }

    /**
     * The first flag is true when autocomplete is on or the start date equals the marrying date.
     * The second is true only when autocomplete is explicitly false on WPS. Both are fixed at
     * access.
     */
    val startShowImageOrCalendar get() =
        Pair((canStartAutocompleteValue == true ||
                (startMarryingDate == startDateProcessor.value?.toJavaTime())), (canStartAutocompleteValue == false && isWPS))
            .uiModelSuccess.let { Flowable.just(it) }

    // Splits the start date into month, day-of-month and weekday texts for the calendar card
    val startDateRequestSubmitted: Flowable<Either<UIError, Triple<String, String, String>>> get() =
        startDateProcessor.map(StartDateRequestSubmitted)

    /**
     * Always false in this flow.
     */
    val startElectricCaNmTxt: Single<Either<UIError, Boolean>> get() = false.uiModelSuccess.let { Single.just(it) }

    //----------------------------------------------------------------
    // events
    //----------------------------------------------------------------

    fun onDoneClick() {
        this.navigator.goToDashboard.onNext(uiModelUnit)
    }

    /**
     * The address falls back to an empty string. The flag is set to EXIT so Done on the
     * call-customer screen leaves the flow.
     */
    fun showCallCustomerServiceAfterError() {
        val address = startAddressProcessor.value?.address ?: ""
        this.navigator.showCallCustomerServiceOnError.onNext(
            StringResource(R.string.rpa_email_call_customer_start_service_content, address)
                .uiModelSuccess
        )

        callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
    }

    /**
     * "billing" becomes "heatShare" when isHeatShare is true and "warmth" otherwise; any other
     * step passes through unchanged. For example, "billing" gives "warmth" while isHeatShare is
     * false.
     */
    fun onCancelStartServiceClick(exitStp: String) {
        exitStep = when {
            exitStp == "billing" && isHeatShare -> "heatShare"
            exitStp == "billing" -> "warmth"
            else -> exitStp
        }
        this.navigator.cancelStartService.onNext(uiModelUnit)
    }

    /**
     * An unconfirmed exit does nothing. A confirmed one always reports the move-orders exit with
     * exitStep, and reports trackExitStart only when the exit does not come from the modal.
     */
    fun onExitClick(confirmed: Boolean, isFromModal: Boolean = false) {
        if (confirmed) {
            analyticsReporter.trackExitMoveOrders("start", exitStep)
            if (!isFromModal) analyticsReporter.trackExitStart()
            this.navigator.exit.onNext(uiModelUnit)
        }
    }

    fun onCallCustomerScreenDoneClick() {
        // Any flag other than these two does nothing.
        when (callCustomerNavFlag) {
            MoveOrdersCallCustomerServiceViewModel.NavigationFlag.OVERVIEW -> this.navigator.goToDashboard.onNext(
                uiModelUnit
            )
            MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT -> this.navigator.exit.onNext(
                uiModelUnit
            )
            else -> {
            }
        }
    }

    /**
     * Passed to trackPropertyNotServiceArea; the same "start" text appears as a literal in the
     * other analytics calls.
     */
    companion object {
        const val CONTEXT_MOVE_ORDER_START = "start"
    }
}



/**
 * Wraps the type as a DataError-side Either, so subscribeToTaxIdOrSSN can feed it to
 * Either.combine2 next to the residential flag.
 */
fun businessTypeToEither(businessType: String): Either<DataError, String> =
    businessType.getDataModelSuccess()

/**
 * Wraps the residential flag the same way, so both inputs to Either.combine2 share the DataError
 * left type.
 */
fun residentialToEither(isResidential: Boolean): Either<DataError, Boolean> =
    isResidential.getDataModelSuccess()
