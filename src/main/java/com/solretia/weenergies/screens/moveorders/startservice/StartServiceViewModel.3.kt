package com.solretia.weenergies.screens.moveorders.startservice

import android.app.Application

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ExternalVendorDataStore
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.time.LocalDate
import java.util.concurrent.TimeUnit

class StartServiceViewModel : BaseViewModel<StartServiceViewModel>() {

    private lateinit var context: Application

    private lateinit var externalVendorDataStore: ExternalVendorDataStore

    private lateinit var moveOrdersDataStore: MoveOrdersDataStore

    private lateinit var loadingSpinnerViewModel: LoadingSpinnerViewModel

    private lateinit var analyticsReporter: AnalyticsReporter

    lateinit var navigator: Navigator
        private set

    private lateinit var businessTypeProcessor: BehaviorProcessor<String>

    private lateinit var residentialRadio: BehaviorProcessor<Boolean>

    private lateinit var preselectedStartAddressProcessor: BehaviorProcessor<AutocompleteItem>

    private lateinit var invalidAddress: BehaviorProcessor<Either<DataError, Boolean>>

    private lateinit var startAddressProcessor: BehaviorProcessor<AutocompleteItem>

    /**
     * This is the ThreeTen backport LocalDate, not the java.time LocalDate used by
     * selectedStartDate.
     */
    private lateinit var startDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>

    // Start address taps are reported to analytics only while this holds true
    private lateinit var canTrackAnalytics: BehaviorProcessor<Boolean>

    private var callCustomerNavFlag: MoveOrdersCallCustomerServiceViewModel.NavigationFlag? = null

    private lateinit var matchingAddressProcessor: BehaviorProcessor<String>

    private lateinit var autocompleteProcessor: BehaviorProcessor<List<AutocompleteItem>>

    private lateinit var clearIconVisibilityProcessor: BehaviorProcessor<Boolean>

    lateinit var locationNextButtonEnabled: Flowable<Either<UIError, Boolean>>
        private set

    lateinit var isInvalidAddress: Flowable<Either<UIError, Boolean>>
        private set

    lateinit var businessTypeErrorVisibility: Flowable<Either<UIError, Boolean>>
        private set

    lateinit var businessTypeDescErrorVisibility: Flowable<Either<UIError, Boolean>>
        private set

    lateinit var accountHolderErrorVisibility: Flowable<Either<UIError, Boolean>>
        private set

    lateinit var firstNameOrLegalBusinessNameErrorVisibility: Flowable<Either<UIError, Boolean>>
        private set

    lateinit var miOrPrimaryContactNameErrorVisibility: Flowable<Either<UIError, Boolean>>
        private set

    lateinit var lastNameErrorVisibility: Flowable<Either<UIError, Boolean>>
        private set

    lateinit var socialSecurityOrTaxIdErrorVisibility: Flowable<Either<UIError, Boolean>>
        private set

    /**
     * Each read builds a new Single from the start address current at subscription, or the next
     * one if none is set yet, and asks for its status once. The spinner tracks the call.
     */
    private val startServiceMarryingStatus: Single<Either<DataError, MarryingStatus>>
        get() = startAddressProcessor
            .flatMapSingle { moveOrdersDataStore.getStartServiceStatus(it.id) }
            .firstOrError()
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * The start date must be set before this is subscribed. Otherwise the !! throws once an
     * address arrives.
     */
    private val canStartAutocomplete: Single<Either<DataError, Boolean>>
        get() = startAddressProcessor
            .flatMapSingle { moveOrdersDataStore.getStartServiceCanAutocomplete(it.id, startDateProcessor.value!!) }
            .firstOrError()
            .monitoredBy(loadingSpinnerViewModel)

    var selectedStartDate: LocalDate? = null

    val availableStartDates: Single<Either<DataError, ServiceDates>>
        get() = startServiceMarryingStatus
            .flatMap {
                // A failed status passes through as Left, and no dates are requested for it.
                it.flatMapSingle { marryingStatus -> moveOrdersDataStore.getStartServiceDates(marryingStatus) }
            }
            .monitoredBy(loadingSpinnerViewModel)

    var selectedBackupStartDate: LocalDate? = null

    fun onMovingToAddressSelected(autocompleteItem: AutocompleteItem) {
        // Placeholder items with notResultState are ignored. The selected address and the invalid
        // flag stay as they were.
        if (!autocompleteItem.notResultState) {
            preselectedStartAddressProcessor.onNext(autocompleteItem)
            invalidAddress.onNext(false.dataModelSuccess)
        }
    }

    /**
     * Each subscriber also drives the clear icon, which shows whenever the selected title is
     * non-empty.
     */
    val selectedAddressText: Flowable<Either<UIError, String>>
        get() = preselectedStartAddressProcessor
            .map { it.title.uiModelSuccess }
            .doOnNext { either ->
                either.fold(
                    ifRight = {
                        clearIconVisibilityProcessor.onNext(it.isNotEmpty())
                    },
                    ifLeft = {
                    })
            }

    /**
     * This also drives the clear icon, here from the full address rather than the title.
     */
    val selectedFullAddress: Flowable<Either<UIError, String>>
        get() = preselectedStartAddressProcessor
            .map { it.fullAddress.uiModelSuccess }
            .doOnNext { either ->
                either.fold(
                    ifRight = {
                        clearIconVisibilityProcessor.onNext(it.isNotEmpty())
                    },
                    ifLeft = {
                    })
            }

    /**
     * This is always false, and it never changes.
     */
    val showElectricServiceKey: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just(false.uiModelSuccess)

    //region autocomplete
    val autocompleteItems: Flowable<Either<UIError, List<AutocompleteItem>>>
        get() = autocompleteProcessor.map { it.uiModelSuccess }

    val clearContentIconVisibility: Flowable<Either<UIError, Boolean>>
        get() = clearIconVisibilityProcessor.map { it.uiModelSuccess }

    fun onMovingToTextChanged(movingTo: String) {
        // Typing drops any chosen address for a placeholder and marks the address invalid until a
        // suggestion is picked again.
        startAddressProcessor.onNext(AutocompleteItem.initEmpty().copy(notResultState = true))
        invalidAddress.onNext(true.dataModelSuccess)
        clearIconVisibilityProcessor.onNext(movingTo.isNotEmpty())
        matchingAddressProcessor.onNext(movingTo)
    }

    /**
     * An empty search term makes the debounced lookup clear the suggestions. Resetting the
     * preselected item gives it an empty title, so selectedAddressText hides the clear icon.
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

    fun setStartAddressTapped() {
        // The processor must be seeded before the first tap, or the !! throws. Only the first tap
        // is reported, because the flag is then set to false.
        if (canTrackAnalytics.value!!)
            analyticsReporter.trackStartAddressTapped()
        canTrackAnalytics.onNext(false)
    }

    fun onNoMovingAddressOutside() {
        analyticsReporter.trackUnableFindStartAddress("start")
        navigator.showCallCustomerService.onNext(
                (StringResource(R.string.move_orders_start_service) to StringResource(R.string.start_service_call_customer_service_address))
                        .uiModelSuccess
        )
        // Set after the call-customer-service screen is requested. This is the only place the flag
        // is assigned.
        callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
    }

    fun hideSuggestions() {
        // An empty list hides the suggestions until new results arrive.
        autocompleteProcessor.onNext(listOf())
        navigator.clearAutocompleteSuggestions.onNext(uiModelUnit)
    }


    // Looks up address suggestions once typing pauses and at least three characters are entered
    private fun subscribeToMatchingAddressResults() {
        // The lookup runs 500 ms after typing stops. For example, "Ma" clears the suggestions and
        // "Mai" starts a query. A failed query also shows an empty list.
        disposables += matchingAddressProcessor
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeBy { searchTerm ->
                if (searchTerm.isEmpty() || searchTerm.length < 3) {
                    autocompleteProcessor.onNext(listOf())
                } else {
                    disposables += externalVendorDataStore.queryAddress(searchTerm).subscribeBy(
                        onSuccess = { wrapper ->
                            wrapper.fold(
                                ifLeft = { autocompleteProcessor.onNext(listOf()) },
                                ifRight = { autocompleteProcessor.onNext(it) }
                            )
                        }
                    )
                }
            }
    }
    //endregion


    val businessTypeDescVisibility: Flowable<Either<UIError, Boolean>>
        get() = _businessTypeDescVisibility.map { it.mapLeft { UIError.General } }

    /**
     * The description shows only for a non-empty business type other than sole proprietorship on a
     * non-residential account. For example, "LLC" with residential false gives true. combineLatest
     * emits nothing until both processors hold a value. The public property maps any Left to
     * UIError.General.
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
}
