package com.solretia.weenergies.screens.moveorders.startservice

import android.annotation.SuppressLint
import android.app.Application

import arrow.core.Either
import arrow.core.Right
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ExternalVendorDataStore
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import java.time.LocalDate

/**
 * Holds the start-service form as BehaviorProcessors, so each subscriber first receives the latest
 * value and then every later one.
 */
class StartServiceViewModel internal constructor(
    @SuppressLint("StaticFieldLeak") private val context: Application,
    private val externalVendorDataStore: ExternalVendorDataStore,
    private val moveOrdersDataStore: MoveOrdersDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val isWPS: Boolean,
    private val analyticsReporter: AnalyticsReporter) : BaseViewModel<StartServiceViewModel>() {

    private val navigator: Navigator

    /**
     * Text inputs start as an empty string so a subscriber gets a value at once instead of waiting
     * for the first keystroke.
     */
    private val nameOrLegalBusinessNameProcessor = BehaviorProcessor.createDefault("")
    private val businessTypeProcessor = BehaviorProcessor.createDefault("")
    private val businessTypeDescProcessor = BehaviorProcessor.createDefault("")
    /**
     * Invalid flags start as Right(false) so no error shows before the user enters anything. A
     * Left carries a DataError instead of a flag.
     */
    private val invalidBusinessTypeProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val invalidBusinessTypeDescProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val stateProcessor = BehaviorProcessor.createDefault("")
    private val firstNameOrLegalBusinessNameProcessor = BehaviorProcessor.createDefault("")
    private val invalidFirstNameOrLegalBusinessNameProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    /**
     * Empty flags start as Right(true): a field counts as empty until input replaces this default.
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
    private val invalidAccountHolderProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))

    /**
     * Starts from the isWPS constructor flag, so which identifier applies is known before any user
     * choice.
     */
    private var isSocialSecurityOrTaxIdProcessor = BehaviorProcessor.createDefault(isWPS)

    /**
     * The residential option is selected until the user picks otherwise.
     */
    private var residentialRadio = BehaviorProcessor.createDefault(true)
    private var currentAddressProcessor = BehaviorProcessor.createDefault(Address())
    val mailingAddressProcessor = BehaviorProcessor.createDefault(Address())
    private val poBoxCheckedProcessor = BehaviorProcessor.createDefault(false)
    private val invalidPoBoxNumberProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val invalidPoBoxCityStateZipCodeProcessor = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val preselectedStartAddressProcessor = BehaviorProcessor.createDefault(AutocompleteItem())
    private val invalidAddress = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(Right(false))
    private val matchingAddressProcessor = BehaviorProcessor.createDefault("")

    internal val startAddressProcessor = BehaviorProcessor.createDefault(AutocompleteItem())
    /**
     * This is the ThreeTenBP LocalDate, a different type from the java.time.LocalDate used by
     * selectedStartDate. Moving a date between them needs an explicit conversion. With no default,
     * subscribers get nothing until a date is pushed.
     */
    internal val startDateProcessor = BehaviorProcessor.create<org.threeten.bp.LocalDate>()
    private val backupStartDateProcessor = BehaviorProcessor.create<org.threeten.bp.LocalDate>()
    /**
     * Has no default, so listeners stay silent until a result arrives. A Left means the dates
     * could not be loaded.
     */
    internal val availableStartDatesProcessor = BehaviorProcessor.create<Either<DataError, ServiceDates>>()
    internal val startAppointmentProcessor = BehaviorProcessor.create<TimeSlots>()

    /**
     * Has no default, unlike the instructions button flag below, so its subscribers wait for the
     * first real check or text.
     */
    private val noStartInstructionsCheckedProcessor = BehaviorProcessor.create<Boolean>()
    private val startAccessInstructionsTextProcessor = BehaviorProcessor.create<String>()
    private val startInstructionsButtonEnabledProcessor = BehaviorProcessor.createDefault(true)
    /**
     * Starts false, so analytics stay off until this is explicitly set true.
     */
    private val canTrackAnalytics = BehaviorProcessor.createDefault(false)

    private var startInstructionsText: String? = null
    private var startInstructionsTextBackup: String? = null


    /**
     * Nullable on purpose: null means not yet decided, which is different from false.
     */
    var canStartAutocompleteValue: Boolean? = null
    var exitStep: String? = null
    var hideNumbers: String? = null
    private var startAppointmentTime: String? = null
    private var selectedStartDate: LocalDate? = null
    private var selectedBackupStartDate: LocalDate? = null
    private var salvationArmyChecked: Boolean = false
    private var isHeatShare: Boolean = false
    private var startMarryingDate: LocalDate? = null
    /**
     * Null means eligibility is not yet known, which is different from false.
     */
    private var startMarryEligible: Boolean? = null
    var callCustomerNavFlag : MoveOrdersCallCustomerServiceViewModel.NavigationFlag? = null

    // Rx pipelines
    private val locationNextButtonEnabled: Flowable<Either<UIError, Boolean>>
    /**
     * The view-facing pipelines carry UIError on the left, while the input processors carry
     * DataError.
     */
    private val isInvalidAddress: Flowable<Either<UIError, Boolean>>
    /**
     * Starts as an empty list so the suggestion view can render before any lookup returns.
     */
    internal val autocompleteProcessor = BehaviorProcessor.createDefault<List<AutocompleteItem>>(listOf())
    private val clearIconVisibilityProcessor = BehaviorProcessor.createDefault(false)

    private val businessTypeErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val businessTypeDescErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val accountHolderErrorVisibility: Flowable<Either<UIError, Boolean>>

    private val firstNameOrLegalBusinessNameErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val miOrPrimaryContactNameErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val lastNameErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val socialSecurityOrTaxIdErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val socialSecurityErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val emailErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val phoneErrorVisibility: Flowable<Either<UIError, Boolean>>
    /**
     * Together with fieldsFilled, this stays in DataError form as an internal result before it is
     * mapped for the UI.
     */
    private val fieldsValid: Flowable<Either<DataError, Boolean>>
    private val fieldsFilled: Flowable<Either<DataError, Boolean>>
    private val nextFormButtonEnabled: Flowable<Either<UIError, Boolean>>

    private val residentialRadioSelected: Flowable<Either<UIError, Boolean>>
    private val isSocialSecurityOrTaxId: Flowable<Either<UIError, Boolean>>
    private val nameOrLegalBusinessName: Flowable<Either<UIError, String>>
    private val firstNameOrLegalBusinessName: Flowable<Either<UIError, String>>
    private val miOrPrimaryContactName: Flowable<Either<UIError, String>>
    private val lastName: Flowable<Either<UIError, String>>
    private val businessTypeDesc: Flowable<Either<UIError, String>>
    private val businessType: Flowable<Either<UIError, String>>
    private val state: Flowable<Either<UIError, String>>
    private val socialSecurityOrTaxId: Flowable<Either<UIError, String>>
    private val socialSecurityOrTaxIdWithHiddenNumbers: Flowable<Either<UIError, String>>
    private val email_2: Flowable<Either<UIError, String>>
    private val phoneNumber: Flowable<Either<UIError, String>>
    private val backupStartDateButtonEnabled: Flowable<Either<UIError, Boolean>>

    /**
     * Has no default, so nothing is emitted about this check until a value is pushed.
     */
    private val salvationArmyCheckProcessor = BehaviorProcessor.create<Either<DataError, Boolean>>()
    private val startAddress: Flowable<Either<UIError, String>>
    private val startAddressLine2: Flowable<Either<UIError, String>>

    private val startAddressLine2Visibility: Flowable<Either<UIError, Boolean>>
    private val startCityStateZip: Flowable<Either<UIError, String>>

}
