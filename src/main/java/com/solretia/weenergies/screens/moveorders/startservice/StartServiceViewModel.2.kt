package com.solretia.weenergies.screens.moveorders.startservice

import android.app.Application

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.ExternalVendorDataStore
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine7
import com.solretia.weenergies.utils.combine9
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import org.threeten.bp.LocalDate

class StartServiceViewModel(
    private val context: Application,
    private val externalVendorDataStore: ExternalVendorDataStore,
    internal val moveOrdersDataStore: MoveOrdersDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    internal val isWPS: Boolean,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<StartServiceViewModel>() {

    private val navigator = Navigator()
    /**
     * Text inputs start as "" so BehaviorProcessor.value is readable immediately. Their view
     * streams filter that default out.
     */
    private val nameOrLegalBusinessNameProcessor = BehaviorProcessor.createDefault("")
    private val businessTypeProcessor = BehaviorProcessor.createDefault("")
    private val businessTypeDescProcessor = BehaviorProcessor.createDefault("")
    /**
     * There is no default value, so combineLatest consumers stay silent until a value is pushed
     * here and into every other source they combine.
     */
    private val invalidBusinessTypeProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val invalidBusinessTypeDescProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val stateProcessor = BehaviorProcessor.createDefault("")
    private val firstNameOrLegalBusinessNameProcessor = BehaviorProcessor.createDefault("")
    private val invalidFirstNameOrLegalBusinessNameProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val emptyFirstNameOrLegalBusinessNameProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val middleNameOrPrimaryContactNameProcessor = BehaviorProcessor.createDefault("")
    private val invalidMiddleNameOrPrimaryContactName: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val emptyMiddleNameOrPrimaryContactName: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val lastNameProcessor = BehaviorProcessor.createDefault("")
    private val invalidLastNameProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val emptyLastNameProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val socialSecurityOrTaxIdProcessor = BehaviorProcessor.createDefault("")
    private val socialSecurityOrTaxIdWithHiddenNumbersProcessor = BehaviorProcessor.createDefault("")
    private val invalidSocialSecurityOrTaxIdProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val emptySocialSecurityOrTaxIdProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val socialSecurityProcessor = BehaviorProcessor.createDefault("")
    private val invalidSocialSecurityProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val emptySocialSecurityProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val emailProcessor = BehaviorProcessor.createDefault("")
    private val invalidEmailProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val emptyEmailProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val phoneNumberProcessor = BehaviorProcessor.createDefault("")
    private val invalidPhoneNumberProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val emptyPhoneNumberProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val invalidAccountHolderProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private var isSocialSecurityOrTaxIdProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    /**
     * The form starts in residential mode.
     */
    private var residentialRadio: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)
    /**
     * There is no default, so subscribers receive nothing until an address is set.
     */
    private var currentAddressProcessor: BehaviorProcessor<Address> = BehaviorProcessor.create()
    internal val mailingAddressProcessor: BehaviorProcessor<Address> = BehaviorProcessor.create()
    private val poBoxCheckedProcessor = BehaviorProcessor.createDefault(false)
    private val invalidPoBoxNumberProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val invalidPoBoxCityStateZipCodeProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val preselectedStartAddressProcessor = BehaviorProcessor.createDefault(AutocompleteItem.initEmpty())
    private val invalidAddress: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val matchingAddressProcessor = BehaviorProcessor.createDefault("")
    internal val startAddressProcessor: BehaviorProcessor<AutocompleteItem> = BehaviorProcessor.create()
    internal val startDateProcessor: BehaviorProcessor<LocalDate> = BehaviorProcessor.create()
    private val backupStartDateProcessor: BehaviorProcessor<LocalDate> = BehaviorProcessor.create()
    internal val availableStartDatesProcessor: BehaviorProcessor<Either<DataError, ServiceDates>> = BehaviorProcessor.create()
    internal val startAppointmentProcessor: BehaviorProcessor<TimeSlots> = BehaviorProcessor.create()
    private val noStartInstructionsCheckedProcessor = BehaviorProcessor.createDefault(false)
    private val startAccessInstructionsTextProcessor = BehaviorProcessor.createDefault("")
    private val startInstructionsButtonEnabledProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Tracking is allowed until something pushes false.
     */
    private val canTrackAnalytics: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)
    private var startInstructionsText = ""
    private var startInstructionsTextBackup = ""
    private var exitStep = ""
    private var hideNumbers = ""
    internal var callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.OVERVIEW

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the calls here
     * run before every property declared below this block is assigned.
     */
    init {
        // The location step is the first screen shown, before the other subscriptions start.
        navigator.showLocationFragment.onNext(uiModelUnit)
        subscribeToMatchingAddressResults()
        subscribeToTaxIdOrSSN()
    }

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
                // The residential form ignores the middle name or primary contact and the
                // SSN-or-tax-ID flag. residentialRadio is read when a flag emits, not combined, so
                // switching modes does not re-evaluate until one of these sources emits again.
                !invalidAccountHolder && !invalidFirstNameOrLegalBusinessName &&
                        !invalidLastName && !invalidSocialSecurity &&
                        !invalidEmail && !invalidPhoneNumber
            } else {
                // The business form ignores last name and the plain SSN flag, and also requires
                // the merged business type result.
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
                // The residential form does not require the middle name or primary contact, or the
                // SSN-or-tax-ID field. As with validity, the mode is read when a flag emits.
                !emptyFirstNameOrLegalBusinessName && !emptyLastName &&
                        !emptySocialSecurity && !emptyEmail && !emptyPhoneNumber
            } else {
                !emptyFirstNameOrLegalBusinessName && !emptyMiddleNameOrPrimaryContactName &&
                        !emptySocialSecurityOrTaxId && !emptyEmail && !emptyPhoneNumber
            }
        }
    )

    /**
     * The button is enabled only when every mode-relevant field is both valid and filled. Any
     * DataError on the left collapses to UIError.General.
     */
    private val nextFormButtonEnabled = Flowable.combineLatest(
        fieldsValid,
        fieldsFilled,
        Either.combine2 { validated, filled ->
            validated && filled
        }
    )
        .map { result -> result.mapLeft { UIError.General } }

    /**
     * The flag is inverted: a true "invalid" result becomes a disabled Next button.
     */
    private val locationNextButtonEnabled = invalidAddress.map { result ->
        result.map { !it }.mapLeft { UIError.General }
    }

    /**
     * Unlike locationNextButtonEnabled, this keeps the raw flag, so true means the address is
     * invalid.
     */
    private val isInvalidAddress =
        invalidAddress.map { result -> result.mapLeft { UIError.General } }

    private val autocompleteProcessor: BehaviorProcessor<List<AutocompleteItem>> = BehaviorProcessor.create()

    private val clearIconVisibilityProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    private val businessTypeErrorVisibility =
        invalidBusinessTypeProcessor.map { result -> result.mapLeft { UIError.General } }

    private val businessTypeDescErrorVisibility =
        invalidBusinessTypeDescProcessor.map { result -> result.mapLeft { UIError.General } }

    private val accountHolderErrorVisibility =
        invalidAccountHolderProcessor.map { result -> result.mapLeft { UIError.General } }

    private val firstNameOrLegalBusinessNameErrorVisibility =
        invalidFirstNameOrLegalBusinessNameProcessor.map { result -> result.mapLeft { UIError.General } }

    private val miOrPrimaryContactNameErrorVisibility =
        invalidMiddleNameOrPrimaryContactName.map { result -> result.mapLeft { UIError.General } }

    private val lastNameErrorVisibility =
        invalidLastNameProcessor.map { result -> result.mapLeft { UIError.General } }

    private val socialSecurityOrTaxIdErrorVisibility =
        invalidSocialSecurityOrTaxIdProcessor.map { result -> result.mapLeft { UIError.General } }

    private val socialSecurityErrorVisibility =
        invalidSocialSecurityProcessor.map { result -> result.mapLeft { UIError.General } }

    private val emailErrorVisibility =
        invalidEmailProcessor.map { result -> result.mapLeft { UIError.General } }

    private val phoneErrorVisibility =
        invalidPhoneNumberProcessor.map { result -> result.mapLeft { UIError.General } }

    /**
     * This map has side effects: switching to business marks the business type description invalid
     * until it is validated, and residential marks it valid. Re-emitting the current SSN or tax ID
     * value makes its subscribers re-check it under the new mode. The side effects run once per
     * subscriber and only while something is subscribed.
     */
    private val residentialRadioSelected = residentialRadio.map {
        invalidBusinessTypeDescProcessor.onNext((!it).dataModelSuccess)
        // The processor was created with a default, so value is available here even before any
        // input.
        socialSecurityOrTaxIdProcessor.onNext(socialSecurityOrTaxIdProcessor.value)

        return@map it.uiModelSuccess
    }

    private val isSocialSecurityOrTaxId = isSocialSecurityOrTaxIdProcessor.map {
        it.uiModelSuccess
    }

    /**
     * Empty strings are dropped, so the initial "" default never reaches the view. Clearing the
     * field emits nothing, so observers keep the last non-empty value. The same applies to the
     * text streams below.
     */
    private val nameOrLegalBusinessName =
        nameOrLegalBusinessNameProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.uiModelSuccess
        }

    private val firstNameOrLegalBusinessName =
        firstNameOrLegalBusinessNameProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.uiModelSuccess
        }

    private val miOrPrimaryContactName =
        middleNameOrPrimaryContactNameProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.uiModelSuccess
        }

    private val lastName =
        lastNameProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.uiModelSuccess
        }

    private val businessTypeDesc =
        businessTypeDescProcessor.filter {
            it.isNotEmpty()
        }.map { it.uiModelSuccess }

    private val businessType =
        businessTypeProcessor.filter {
            it.isNotEmpty()
        }.map { it.uiModelSuccess }

    private val state = stateProcessor.filter {
        it.isNotEmpty()
    }.map { it.uiModelSuccess }

    private val socialSecurityOrTaxId =
        socialSecurityOrTaxIdProcessor.filter {
            it.isNotEmpty()
        }.map {
            // Trimming happens after the emptiness filter, so a whitespace-only value passes the
            // filter and still emits "".
            it.trim()
        }.map {
            it.uiModelSuccess
        }

    private val socialSecurityOrTaxIdWithHiddenNumbers =
        socialSecurityOrTaxIdWithHiddenNumbersProcessor.filter {
            it.isNotEmpty()
        }.map {
            it.uiModelSuccess
        }

    private val email = emailProcessor.filter {
        it.isNotEmpty()
    }.map {
        it.uiModelSuccess
    }

    private val phoneNumber = phoneNumberProcessor.filter {
        it.isNotEmpty()
    }.map {
        it.uiModelSuccess
    }

    /**
     * Starts disabled and becomes enabled once any backup date is pushed. Nothing in this stream
     * turns it back off.
     */
    private val backupStartDateButtonEnabled =
        backupStartDateProcessor.map { true.uiModelSuccess }.startWith(
        false.uiModelSuccess)

    private val salvationArmyCheckProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()

    private val startAddress = startAddressProcessor.map { it.addressLine.uiModelSuccess }

    /**
     * A null second line is shown as an empty string rather than "null".
     */
    private val startAddressLine2 = startAddressProcessor.map { (it.line2 ?: "").uiModelSuccess }

    /**
     * Visible only when line2 is non-null and has at least one character. Whitespace alone still
     * counts as visible.
     */
    private val startAddressLine2Visibility = startAddressProcessor.map { (it.line2?.isNotEmpty() == true).uiModelSuccess }

    /**
     * For example, city "Milwaukee", state "WI" and zip "53203" give "Milwaukee, WI 53203".
     */
    private val startCityStateZip = startAddressProcessor.map { "${it.city}, ${it.state} ${it.zip}".uiModelSuccess }
}
