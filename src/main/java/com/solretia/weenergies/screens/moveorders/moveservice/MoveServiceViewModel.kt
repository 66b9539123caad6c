package com.solretia.weenergies.screens.moveorders.moveservice

import android.app.Application
import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ExternalVendorDataStore
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.models.MoveFromAddress
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import java.time.LocalDate

/**
 * Holds the state of a move flow with separate stop-side and start-side data: dates, backup dates,
 * appointment slots and access instructions for each.
 */
class MoveServiceViewModel : BaseViewModel<MoveServiceViewModel>() {
    internal var accountValue: Account? = null
    private var appointmentTime: String? = null
    /**
     * Nullable flags start as null, which stays distinct from false. Code reading them has to
     * handle the not-yet-known case separately from a negative answer.
     */
    internal var canAutocompleteValue: Boolean? = null
    internal var canStartAutocompleteValue: Boolean? = null
    internal var customerName: String? = null
    internal var isAccountAutoPayEnrolled = false
    internal var isAccountPFEnrolled = false
    private var isEligibleForStop: Boolean? = null
    private var isHeatShare = false
    private var isMarryEligible: Boolean? = null
    internal var isPFEnrolled = false
    private var isWeOrWps = false
    private var marryingDefaultDate: LocalDate? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Any path
     * that uses the from-address must run after it is set.
     */
    internal lateinit var moveFromAddress: MoveFromAddress
    private var moveFromTime: String? = null
    private var moveToTime: String? = null
    private var premiseServiceSequenceNumber: Int? = null
    private var salvationArmyChecked = false
    /**
     * Backup dates are optional and stay null unless a backup is chosen.
     */
    private var selectedBackupStartDate: LocalDate? = null
    private var selectedBackupStopDate: LocalDate? = null
    /**
     * These selected dates are java.time.LocalDate, but the date processors carry
     * org.threeten.bp.LocalDate. Moving a value between them needs an explicit conversion, because
     * the two types are not interchangeable.
     */
    private var selectedStartDate: LocalDate? = null
    private var selectedStopDate: LocalDate? = null
    internal var splitAddress: List<String>? = null
    private var startAppointmentTime: String? = null
    private var startMarryEligible: Boolean? = null
    private var startMarryingDate: LocalDate? = null
    private val context: Application
    internal val accountsDataStore: AccountsDataStore
    internal val moveOrdersDataStore: MoveOrdersDataStore
    private val externalVendorDataStore: ExternalVendorDataStore
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
    internal val isWPS: Boolean
    private val analyticsReporter: AnalyticsReporter
    private val navigator: Navigator
    /**
     * A BehaviorProcessor replays its latest value to each new subscriber, so a screen that
     * re-subscribes sees the current validation state again. Either keeps a DataError apart from a
     * true or false result.
     */
    private val invalidEmailProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val invalidPhoneProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    internal val phoneNumberProcessor: BehaviorProcessor<String>
    internal val emailProcessor: BehaviorProcessor<String>
    internal val selectedAccount: BehaviorProcessor<String>
    private val selectedAccountId: BehaviorProcessor<String>
    private val invalidAddress: BehaviorProcessor<Either<DataError, Boolean>>
    private val movingFromProcessor: BehaviorProcessor<String>
    internal val movingToProcessor: BehaviorProcessor<AutocompleteItem>
    private val preselectedMovingToProcessor: BehaviorProcessor<AutocompleteItem>
    internal val addressProcessor: BehaviorProcessor<Address>
    private val poBoxCheckedProcessor: BehaviorProcessor<Boolean>
    private val invalidPoBoxNumberProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val invalidPoBoxCityStateZipCodeProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    internal val paperFreeEnrollProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    /**
     * Uses org.threeten.bp.LocalDate, unlike the java.time fields above. Compare or copy dates
     * only after converting one side.
     */
    internal val stopDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>
    private val backupStopDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>
    internal val availableDatesProcessor: BehaviorProcessor<Either<DataError, ServiceDates>>
    private val noInstructionsCheckedProcessor: BehaviorProcessor<Boolean>
    private val accessInstructionsTextProcessor: BehaviorProcessor<String>
    private val instructionsButtonEnabledProcessor: BehaviorProcessor<Boolean>
    internal val timeSlotProcessor: BehaviorProcessor<TimeSlots>
    private val matchingAddressProcessor: BehaviorProcessor<String>
    private val canTrackAnalytics: BehaviorProcessor<Boolean>
    private var instructionsText: String? = null
    private var instructionsTextBackup: String? = null
    private var exitStep: String? = null
    var fullAddress: String? = null
    internal var callCustomerNavFlag: MoveOrdersCallCustomerServiceViewModel.NavigationFlag? = null
    private val isShareWarmth: Boolean
    /**
     * Single streams emit one result, or one error, per subscription. A fresh subscription may
     * repeat the underlying lookup.
     */
    private val hasMultipleAccounts: Single<Either<DataError, Boolean>>
    /**
     * Values exposed to the UI are wrapped as Either<UIError, ...>, while inputs and lookups use
     * DataError. A mapping between the two error types is needed wherever data feeds the screen.
     */
    private val items: Flowable<Either<UIError, List<LocationAccount>>>
    private val titleMovingScreen: Flowable<Either<UIError, StringResource>>
    private val arrowIconVisibility: Single<Either<UIError, Boolean>>
    private val selectedAccountNickname: Flowable<Either<UIError, String>>
    private val nextFormButtonDisabled: Flowable<Either<UIError, Boolean>>
    private val isInvalidAddress: Flowable<Either<UIError, Boolean>>
    private val movingToAddress: Flowable<Either<UIError, String>>
    private val clearIconVisibilityProcessor: BehaviorProcessor<Boolean>
    internal val autocompleteProcessor: BehaviorProcessor<List<AutocompleteItem>>
    private val isStopServiceEligible: Single<Either<DataError, Boolean>>
    private val email_2: Flowable<Either<UIError, String>>
    private val emailErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val phoneNumber: Flowable<Either<UIError, String>>
    private val phoneErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val nextContactInfoButtonEnabled: Flowable<Either<UIError, Boolean>>
    private val salvationArmyCheckProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val stopDateButtonEnabled: Flowable<Either<UIError, Boolean>>
    private val backupStopDateButtonEnabled: Flowable<Either<UIError, Boolean>>
    internal val startDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>
    private val backupStartDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>
    internal val availableStartDatesProcessor: BehaviorProcessor<Either<DataError, ServiceDates>>
    internal val startAppointmentProcessor: BehaviorProcessor<TimeSlots>
    private val noStartInstructionsCheckedProcessor: BehaviorProcessor<Boolean>
    private val startAccessInstructionsTextProcessor: BehaviorProcessor<String>
    private val startInstructionsButtonEnabledProcessor: BehaviorProcessor<Boolean>
    /**
     * This text has a backup copy, matching the stop-side instruction fields.
     */
    private var startInstructionsText: String? = null
    private var startInstructionsTextBackup: String? = null
    private val backupStartDateButtonEnabled: Flowable<Either<UIError, Boolean>>
    private val movingToAddressLineOneReview: Flowable<Either<UIError, String>>
    private val movingToAddressLine2Text: Flowable<Either<UIError, String>>
    private val movingToAddressLine2Visibility: Flowable<Either<UIError, Boolean>>
    private val movingToAddressCityStateZipReview: Flowable<Either<UIError, String>>
    private val isPaperFreeEnrolled: Flowable<Either<UIError, Boolean>>
    private val accountHasElectricService: Single<Either<DataError, Boolean>>
}
