package com.solretia.weenergies.screens.moveorders.moveservice

import android.app.Application
import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ExternalVendorDataStore
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.datastore.selectedAccountKey
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDate

/**
 * Holds the state of the move-service flow (location, contact info, stop and start scheduling,
 * review) in BehaviorProcessors, which replay their latest value to each new subscriber, so a
 * screen that subscribes later still sees earlier input.
 */
class MoveServiceViewModel(
    private val context: Application,
    private val accountsDataStore: AccountsDataStore,
    private val moveOrdersDataStore: MoveOrdersDataStore,
    private val externalVendorDataStore: ExternalVendorDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val isWPS: Boolean,
    private val analyticsReporter: AnalyticsReporter,
    profileDataStore: ProfileDataStore,
    contactMethodsDataStore: ContactMethodsDataStore,
) : BaseViewModel<MoveServiceViewModel>() {

    override val navigator = Navigator()

    //region email properties

    private val invalidEmailProcessor = BehaviorProcessor.create<Either<DataError, Boolean>>()

    //endregion

    //region phone number properties

    private val invalidPhoneProcessor = BehaviorProcessor.create<Either<DataError, Boolean>>()

    //endregion

    // Location Screen Processors
    internal val phoneNumberProcessor = BehaviorProcessor.createDefault("")
    internal val emailProcessor = BehaviorProcessor.createDefault("")
    /**
     * Starts as "" and receives the nickname only after the selected account key resolves, so
     * subscribers see "" first.
     */
    internal val selectedAccount = BehaviorProcessor.createDefault<String>("")
    /**
     * Stays "" until the selected account key resolves; the firstOrError reads below take whatever
     * value is present when they are subscribed.
     */
    private val selectedAccountId = BehaviorProcessor.createDefault("")
    private val invalidAddress = BehaviorProcessor.create<Either<DataError, Boolean>>()
    private val movingFromProcessor = BehaviorProcessor.createDefault("")
    /**
     * Has no default, so the moving-to and review streams derived from it stay silent until an
     * address is picked.
     */
    internal val movingToProcessor = BehaviorProcessor.create<AutocompleteItem>()
    private val preselectedMovingToProcessor = BehaviorProcessor.create<AutocompleteItem>()
    internal val addressProcessor = BehaviorProcessor.create<Address>()
    private val poBoxCheckedProcessor = BehaviorProcessor.createDefault(false)
    private val invalidPoBoxNumberProcessor = BehaviorProcessor.create<Either<DataError, Boolean>>()
    private val invalidPoBoxCityStateZipCodeProcessor =
        BehaviorProcessor.create<Either<DataError, Boolean>>()

    //region Paperless Properties
    internal val paperFreeEnrollProcessor = BehaviorProcessor.create<Either<DataError, Boolean>>()
    //endregion

    //region Schedule appointment properties
    internal val stopDateProcessor = BehaviorProcessor.create<LocalDate>()
    private val backupStopDateProcessor = BehaviorProcessor.create<LocalDate>()
    internal val availableDatesProcessor =
        BehaviorProcessor.create<Either<DataError, ServiceDates>>()
    private val noInstructionsCheckedProcessor = BehaviorProcessor.createDefault(false)
    private val accessInstructionsTextProcessor = BehaviorProcessor.createDefault<String>("")
    private val instructionsButtonEnabledProcessor = BehaviorProcessor.createDefault(false)
    internal val timeSlotProcessor = BehaviorProcessor.create<TimeSlots>()

    private val matchingAddressProcessor = BehaviorProcessor.createDefault("")
    private val canTrackAnalytics = BehaviorProcessor.createDefault(true)

    private var instructionsText = ""
    private var instructionsTextBackup = ""

    private var exitStep = ""

    private var fullAddress = ""

    internal var callCustomerNavFlag =
        MoveOrdersCallCustomerServiceViewModel.NavigationFlag.OVERVIEW

    private val isShareWarmth = true

    private val hasMultipleAccounts: Single<Either<DataError, Boolean>>

    private val items: Flowable<Either<UIError, List<LocationAccount>>>

    val titleMovingScreen: Flowable<Either<UIError, StringResource>>
    val arrowIconVisibility: Single<Either<UIError, Boolean>>

    val selectedAccountNickname: Flowable<Either<UIError, String>>

    val nextFormButtonDisabled: Flowable<Either<UIError, Boolean>>
    val isInvalidAddress: Flowable<Either<UIError, Boolean>>

    val movingToAddress: Flowable<Either<UIError, String>>

    val clearIconVisibilityProcessor = BehaviorProcessor.create<Boolean>()

    private val autocompleteProcessor = BehaviorProcessor.create<List<AutocompleteItem>>()

    private val isStopServiceEligible: Single<Either<DataError, Boolean>>

    //region properties for screen Contact Information
    private val emailText: Flowable<Either<UIError, String>>
    private val emailErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val phoneNumber: Flowable<Either<UIError, String>>
    private val phoneErrorVisibility: Flowable<Either<UIError, Boolean>>
    private val nextContactInfoButtonEnabled: Flowable<Either<UIError, Boolean>>

    //endregion

    // salvation army checkbox
    private val salvationArmyCheckProcessor =
        BehaviorProcessor.create<Either<DataError, Boolean>>()

    // scheduling service screen processors
    private val stopDateButtonEnabled: Flowable<Either<UIError, Boolean>>

    private val backupStopDateButtonEnabled: Flowable<Either<UIError, Boolean>>

    // start appointment properties
    internal val startDateProcessor = BehaviorProcessor.create<LocalDate>()
    private val backupStartDateProcessor = BehaviorProcessor.create<LocalDate>()
    internal val availableStartDatesProcessor =
        BehaviorProcessor.create<Either<DataError, ServiceDates>>()
    internal val startAppointmentProcessor = BehaviorProcessor.create<TimeSlots>()
    private val noStartInstructionsCheckedProcessor = BehaviorProcessor.createDefault(false)
    private val startAccessInstructionsTextProcessor = BehaviorProcessor.createDefault<String>("")
    private val startInstructionsButtonEnabledProcessor = BehaviorProcessor.createDefault(false)
    private var startInstructionsText = ""
    private var startInstructionsTextBackup = ""
    private val backupStartDateButtonEnabled: Flowable<Either<UIError, Boolean>>

    //region Review Screen Properties
    private val movingToAddressLineOneReview: Flowable<Either<UIError, String>>
    //endregion

    init {
        // Initialize the navigator with the first screen
        navigator.apply {
            // The location screen is the first step of the flow, so it is shown before any data
            // has loaded.
            showLocationFragment.onNext(uiModelUnit)
        }

        // Only the first selected-account value is taken, so a later account switch does not
        // update these processors.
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

        disposables += accountsDataStore.selectedAccountKey()
            .firstOrError()
            .flatMap { selectedAccountKey ->
                selectedAccountKey.flatMapSingle { accountKey ->
                    accountsDataStore.getAccount(accountKey.accountKey)
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy {
                // Only success values are mapped; a failed account lookup is dropped here.
                it.map(accountToMoveService())
            }

        disposables += contactMethodsDataStore.getContacts().map {
            it.map(contactsToMoveService())
        }.monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = contactsResultHandler)

        // The profile email replaces whatever emailProcessor holds whenever this Single completes.
        disposables += profileDataStore.getEmail().map {
            it.map { email ->
                emailProcessor.onNext(email)
            }
        }.monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = profileEmailResultHandler)

        subscribeToMatchingAddressResults()

        // A cold Single, so each subscriber, such as arrowIconVisibility, issues its own
        // getAccountKeys call.
        hasMultipleAccounts =
            accountsDataStore.getAccountKeys().map { multipleAccountsCheck(it) }

        // Re-queries account keys on every nickname emission, including the initial "" default, so
        // the list is fetched at least once before the account resolves.
        items = selectedAccount.flatMap {
            accountsDataStore.getAccountKeys().map { accountKeyModels ->
                locationAccountsOf(accountKeyModels)
            }.toFlowable()
        }

        titleMovingScreen =
            accountsDataStore.getAccountKeys()
                .map { accounts ->
                    titleMovingScreenFor(accounts)
                }
                .toFlowable()

        arrowIconVisibility = hasMultipleAccounts.map { multipleAccountsUiModel ->
            arrowIconVisibilityFor(multipleAccountsUiModel)
        }
        selectedAccountNickname = selectedAccount.map { accountName -> selectedAccountNicknameFor(accountName) }
        nextFormButtonDisabled = invalidAddress.map { isAddressInvalid -> nextFormButtonDisabledFor(isAddressInvalid)}
        isInvalidAddress = invalidAddress.map { isAddressInvalid -> isInvalidAddressFor(isAddressInvalid) }
        movingToAddress = movingToProcessor.map { autocompleteItem -> movingToAddressFor(autocompleteItem) }

        // Subscribing before the account id resolves sends "" to the eligibility call, because
        // firstOrError takes the processor's default.
        isStopServiceEligible = selectedAccountId.firstOrError()
            .flatMap { accountId ->
                moveOrdersDataStore.getStopServiceEligibility(accountId).map { uiModel ->
                    isStopServiceEligibleFor(uiModel)
                }
            }
            .monitoredBy(loadingSpinnerViewModel)


        // Email Validation

        emailText = emailProcessor.map { emailValue -> emailFor(emailValue) }
        emailErrorVisibility =
            invalidEmailProcessor.map { invalidEmail -> emailErrorVisibilityFor(invalidEmail) }

        // Phone Validation
        phoneNumber = phoneNumberProcessor
            .filter { phoneNumber -> phoneNumberFilter(phoneNumber) }
            .map { phoneNumberString -> phoneNumberFor(phoneNumberString) }

        phoneErrorVisibility =
            invalidPhoneProcessor.map { invalidPhone -> phoneErrorVisibilityFor(invalidPhone) }

        // combineLatest waits until both validity processors have emitted once. addressProcessor
        // is only read when email or phone validity changes, so a later address emission alone
        // does not recompute the button state.
        nextContactInfoButtonEnabled = Flowable.combineLatest(
            invalidEmailProcessor, invalidPhoneProcessor,
            Either.combine2 { invalidEmail: Boolean, invalidPhone: Boolean ->
                !invalidEmail && !invalidPhone && addressProcessor.value != null
            }
        ).map { nextButtonEnabled -> nextContactInfoButtonEnabledFor(nextButtonEnabled) }

        // stopDateProcessor has no default, so startWith keeps the button disabled until a date is
        // chosen.
        stopDateButtonEnabled = stopDateProcessor.map { stopDate -> stopDateButtonEnabledFor(stopDate) }.startWith(false.uiModelSuccess)

        // Same reason as the stop date: the button starts disabled until a backup stop date is
        // emitted.
        backupStopDateButtonEnabled = backupStopDateProcessor
            .map { backupStopDate -> backupStopDateButtonEnabledFor(backupStopDate) }
            .startWith(false.uiModelSuccess)

        // Same reason: the button starts disabled until a backup start date is emitted.
        backupStartDateButtonEnabled = backupStartDateProcessor
            .map { backupStartDate -> backupStartDateButtonEnabledFor(backupStartDate) }
            .startWith(false.uiModelSuccess)

        // review
        movingToAddressLineOneReview = movingToProcessor
            .map { autocompleteItem -> movingToAddressLineOneReviewFor(autocompleteItem) }

        movingToAddressLine2Text = movingToProcessor
            .map { autocompleteItem -> movingToAddressLine2TextFor(autocompleteItem) }

        movingToAddressLine2Visibility = movingToProcessor
            .map { autocompleteItem -> movingToAddressLine2VisibilityFor(autocompleteItem) }

        movingToAddressCityStateZipReview = movingToProcessor
            .map { autocompleteItem -> movingToAddressCityStateZipReviewFor(autocompleteItem) }

        isPaperFreeEnrolled = paperFreeEnrollProcessor
            .map { uiModel -> isPaperFreeEnrolledFor(uiModel) }

        // Like isStopServiceEligible, this reads the account id once at subscription, so it uses
        // "" if subscribed before the id arrives.
        accountHasElectricService = selectedAccountId.firstOrError()
            .flatMap { accountId -> accountsDataStore.getAccount(accountId) }
            .map { accountHasElectricServiceFor(it) }
    }

}
