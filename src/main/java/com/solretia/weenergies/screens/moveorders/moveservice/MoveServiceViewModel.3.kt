package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ExternalVendorDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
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

class MoveServiceViewModel(
    val accountsDataStore: AccountsDataStore,
    private val externalVendorDataStore: ExternalVendorDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<MoveServiceViewModel>() {

    private val navigator: Navigator = Navigator()
    fun getNavigator(): Navigator = navigator
    private val selectedAccount = BehaviorProcessor.createDefault("")
    private val selectedAccountId = BehaviorProcessor.createDefault("")
    /**
     * The address starts valid. Typing or clearing makes it invalid until a suggestion is chosen.
     */
    private val invalidAddress = BehaviorProcessor.createDefault<Either<DataError, Boolean>>(false.dataModelSuccess)
    private val movingFromProcessor = BehaviorProcessor.createDefault("")
    private val movingToProcessor = BehaviorProcessor.createDefault(AutocompleteItem.initEmpty())
    private val preselectedMovingToProcessor = BehaviorProcessor.createDefault(AutocompleteItem.initEmpty())
    /**
     * Unlike the processors above, these three start empty, so subscribers get nothing until the
     * first emission.
     */
    private val matchingAddressProcessor = BehaviorProcessor.create<String>()
    private val canTrackAnalytics = BehaviorProcessor.createDefault(true)
    private val clearIconVisibilityProcessor = BehaviorProcessor.create<Boolean>()
    private val autocompleteProcessor = BehaviorProcessor.create<List<AutocompleteItem>>()
    var fullAddress: String? = null
    var callCustomerNavFlag: MoveOrdersCallCustomerServiceViewModel.NavigationFlag? = null

    companion object {
        private const val AUTOCOMPLETE_DEBOUNCE_INTERVAL_MS = 500L
        private const val AUTOCOMPLETE_MIN_INPUT_NUM = 3
        private const val LOCATION_PREFIX = "0"
        private const val LOCATION_PADDING = "0000"
    }

    /**
     * Both must be assigned before `onLocationInputClick` or `onNextClickLocation` runs. Reading
     * an unassigned lateinit throws.
     */
    private lateinit var hasMultipleAccounts: Single<Either<DataError, Boolean>>
    private lateinit var isStopServiceEligible: Single<Either<DataError, Boolean>>

    private var isWeOrWps = false
    /**
     * This reads `isWeOrWps` once when subscribed and never emits later changes.
     */
    val showElectricServiceKey: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just(isWeOrWps.uiModelSuccess)

    lateinit var items: Flowable<Either<UIError, List<LocationAccount>>>
        private set
    lateinit var titleMovingScreen: Flowable<Either<UIError, StringResource>>
        private set
    lateinit var arrowIconVisibility: Single<Either<UIError, Boolean>>
        private set
    lateinit var selectedAccountNickname: Flowable<Either<UIError, String>>
        private set
    lateinit var nextFormButtonDisabled: Flowable<Either<UIError, Boolean>>
        private set
    lateinit var isInvalidAddress: Flowable<Either<UIError, Boolean>>
        private set
    lateinit var movingToAddress: Flowable<Either<UIError, String>>
        private set

    private var isEligibleForStop: Boolean? = null
    private var isMarryEligible: Boolean? = null
    private var marryingDefaultDate: LocalDate? = null
    private var premiseServiceSequenceNumber: Int? = null
    internal var accountValue: Account? = null

    init {
        subscribeToMatchingAddressResults()
    }

    val clearContentIconVisibility: Flowable<Either<UIError, Boolean>>
        get() = clearIconVisibilityProcessor.map { it.uiModelSuccess }

    val autocompleteItems: Flowable<Either<UIError, List<AutocompleteItem>>>
        get() = autocompleteProcessor.map { it.uiModelSuccess }

    fun onLocationInputClick() {
        // Each tap adds a new subscription. A Left result or a single account shows no chooser.
        disposables += hasMultipleAccounts.subscribeBy { either ->
            when (either) {
                is Either.Right -> if (either.b) {
                    navigator.showLocationChooserDialog.onNext(uiModelUnit)
                }
                is Either.Left -> Unit
            }
        }
    }

    fun onMovingToAddClick() {
        // Only the first tap is reported. The flag starts true, so `!!` cannot fail, and it is
        // cleared right after.
        if (canTrackAnalytics.value!!) {
            analyticsReporter.trackMovingToAddressTapped()
        }
        canTrackAnalytics.onNext(false)
        val movingTo = movingToProcessor.value
        // Text typed without choosing a suggestion has an empty address, so the next screen gets
        // an empty non-USPS item instead.
        if (movingTo != null && movingTo.address.isNotEmpty()) {
            preselectedMovingToProcessor.onNext(movingToProcessor.value!!)
        } else {
            preselectedMovingToProcessor.onNext(AutocompleteItem.initEmpty().copy(isNonUSPSAddress = true))
        }
        navigator.showMovingToFragment.onNext(uiModelUnit)
    }

    /**
     * Each subscription also drives the clear-icon visibility, so the icon follows the preselected
     * address.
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
            .map { it.fullAddress.uiModelSuccess }
            .doOnNext { wrapper ->
                when (wrapper) {
                    is Either.Right -> clearIconVisibilityProcessor.onNext(wrapper.b.isNotEmpty())
                    is Either.Left -> Unit
                }
            }

    fun onMovingToTextChanged(movingTo: String) {
        // Any typing discards the current moving-to item and marks the address invalid. Only
        // picking a suggestion clears that flag.
        movingToProcessor.onNext(AutocompleteItem.initEmpty().copy(isNonUSPSAddress = true))
        invalidAddress.onNext(true.dataModelSuccess)
        clearIconVisibilityProcessor.onNext(movingTo.isNotEmpty())
        matchingAddressProcessor.onNext(movingTo)
    }

    private fun subscribeToMatchingAddressResults() {
        // Only the last text after 500 ms without typing is looked up. Typing "123 Main" quickly
        // sends one query, not eight.
        disposables += matchingAddressProcessor
            .debounce(AUTOCOMPLETE_DEBOUNCE_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .subscribeBy(onNext = { queryAddress ->
                // Too short queries clear the suggestions instead of hitting the address lookup
                if (queryAddress.isEmpty() || queryAddress.length < AUTOCOMPLETE_MIN_INPUT_NUM) {
                    autocompleteProcessor.onNext(emptyList())
                } else {
                    // Failed lookups push nothing, so the previous suggestions stay shown. Each
                    // lookup is added to `disposables` and ends when the view model does.
                    disposables += externalVendorDataStore.queryAddress(queryAddress).subscribeBy { result ->
                        result.map { addresses -> autocompleteProcessor.onNext(addresses) }
                    }
                }
            })
    }

    fun onMovingToAddressSelected(autocompleteItem: AutocompleteItem) {
        // Placeholder "no result" rows are ignored and leave the address flagged invalid.
        if (!autocompleteItem.notResultState) {
            preselectedMovingToProcessor.onNext(autocompleteItem)
            invalidAddress.onNext(false.dataModelSuccess)
        }
    }

    fun onClearAutocompleteContentClick() {
        // Sending empty text also clears the suggestions after the debounce, because it is shorter
        // than the minimum length.
        onMovingToTextChanged("")
        navigator.clearAutocomplete.onNext(uiModelUnit)
        invalidAddress.onNext(true.dataModelSuccess)
        preselectedMovingToProcessor.onNext(AutocompleteItem.initEmpty().copy(isNonUSPSAddress = true))
        // Both items are reset to empty non-USPS so neither the next screen nor the typed text
        // keeps the old address.
        movingToProcessor.onNext(AutocompleteItem.initEmpty().copy(isNonUSPSAddress = true))
    }

    fun hideSuggestions() {
        autocompleteProcessor.onNext(emptyList())
        navigator.clearAutocompleteSuggestions.onNext(uiModelUnit)
    }

    fun onLocationSelected(item: LocationAccount) {
        selectedAccount.onNext(item.name)
        selectedAccountId.onNext(item.accountId)
        // The account loads asynchronously. A failed load keeps the previous `accountValue`.
        disposables += accountsDataStore.getAccount(item.accountId)
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy { wrapper ->
                wrapper.map { account -> accountValue = account }
            }
    }

    private fun setAccountValue() {
        // With no location chosen this queries the default empty id.
        disposables += accountsDataStore.getAccount(selectedAccountId.value ?: "")
            .map { it.map { account -> accountValue = account } }
            .subscribeBy { }
    }

    fun onNextClickLocation(movingFrom: String) {
        setAccountValue()
        movingFromProcessor.onNext(movingFrom)
        // Both lookups must succeed. If either fails, the Left branch does nothing and the screen
        // stays where it is.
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
                        // The marrying date may be absent, in which case the stop date is set from
                        // null.
                        marryingDefaultDate = status.marryingDate?.toJavaTime()
                        isMarryEligible = status.marryingEligible
                        premiseServiceSequenceNumber = status.premiseServiceSequenceNumber
                        if (isEligible) {
                            setSelectedStopDate(marryingDefaultDate)
                            onStopDateSelected(marryingDefaultDate)
                            navigator.showContactInfoFragment.onNext(uiModelUnit)
                        } else {
                            // Account number is reformatted with padded segments for the customer service message
                            val accountNumber = accountValue?.number?.replace("-", "-$LOCATION_PADDING")
                            navigator.showCallCustomerServiceFragment.onNext(
                                StringResource(
                                    R.string.rpa_email_call_customer_service_content,
                                    LOCATION_PREFIX + accountNumber,
                                    fullAddress,
                                    "move"
                                ).uiModelSuccess
                            )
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
}
