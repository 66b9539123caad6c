package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either

import com.google.android.libraries.places.api.model.Place
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.utils.has5DigitsAtEnd
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

import java.time.LocalDate

/**
 * View model for the move service flow: mailing address and PO box handling, unit number entry,
 * paper free and salvation army options, and the stop date selection.
 */
class MoveServiceViewModel(
    private val moveOrdersDataStore: MoveOrdersDataStore,
    private val accountsDataStore: AccountsDataStore,
    private val navigator: Navigator,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
) : BaseViewModel<MoveServiceViewModel>() {

    private var isWeOrWps = false
    private var isPFEnrolled = false
    private var isHeatShare = false
    private var isShareWarmth = false
    private var salvationArmyChecked = false
    private val selectedAccountId: BehaviorProcessor<String> = BehaviorProcessor.create()

    // The optional address which this service will be directed to
    private val addressProcessor: BehaviorProcessor<Address> = BehaviorProcessor.create()

    // True if the customer has checked the PO Box checkbox, otherwise false
    private val poBoxCheckedProcessor = BehaviorProcessor.createDefault(false)

    // True if the PO box number that the customer is typing into the text field is invalid
    private val invalidPoBoxNumberProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess)

    // True if the PO box city/state/zip code that the customer is typing into the text field is invalid
    private val invalidPoBoxCityStateZipCodeProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess)

    // The customers selection of PaperFreeEnroll
    private val paperFreeEnrollProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess)

    // The last selected stop date
    private var selectedStopDate: LocalDate? = null

    // The customer's choice for the Salvation Army option
    private val salvationArmyCheckProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess)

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
                // With the PO box checked, both text fields must be valid. Otherwise the button
                // needs a picked address. addressProcessor is only read here, not combined, so
                // this is re-checked only when one of the three inputs emits.
                val result = it.map { (poBoxNumberInvalid, poBoxCityStateZipCodeInvalid, poBoxChecked) ->
                    if (poBoxChecked) {
                        !poBoxNumberInvalid && !poBoxCityStateZipCodeInvalid
                    } else {
                        addressProcessor.hasValue()
                    }
                }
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

    fun onPoBoxNumberTextChange(text: String) {
        invalidPoBoxNumberProcessor.onNext(
            (!text.trim().isNotEmpty()).dataModelSuccess
        )
    }

    fun onPoBoxCityStateZipCodeTextChange(text: String) {
        invalidPoBoxCityStateZipCodeProcessor.onNext(
            (!(text.trim().isNotEmpty() && has5DigitsAtEnd(text.trim()))).dataModelSuccess
        )
    }

    fun onPlaceSelected(place: Place) {
        var newAddress = Address.initEmpty()

        var postCodeSuffix = ""
        // One component can carry several types, and each matching type is applied.
        place.addressComponents?.asList()?.forEach { addrComponent ->
            addrComponent.types.forEach {
                when (it) {
                    "street_number" -> {
                        newAddress = newAddress.copy(number = addrComponent.name)
                    }
                    "route" -> {
                        // The short name is preferred, falling back to the full name.
                        newAddress = newAddress.copy(
                            street = addrComponent.shortName ?: addrComponent.name
                        )
                    }
                    "neighborhood" -> {
                        newAddress = newAddress.copy(neighborhood = addrComponent.name)
                    }
                    "locality" -> {
                        newAddress = newAddress.copy(city = addrComponent.name)
                    }
                    "administrative_area_level_1" -> {
                        // The state takes only the short name. A missing short name becomes an
                        // empty string.
                        newAddress = newAddress.copy(state = addrComponent.shortName ?: "")
                    }
                    "country" -> {
                        newAddress = newAddress.copy(country = addrComponent.name)
                    }
                    "postal_code" -> {
                        newAddress = newAddress.copy(zipCode = addrComponent.name)
                    }
                    "postal_code_suffix" -> {
                        // The suffix is held aside and joined after the loop, so the order of
                        // components does not matter.
                        postCodeSuffix = addrComponent.name
                    }
                }
            }
        }

        if (postCodeSuffix.isNotEmpty()) {
            // For example, "53202" and "4567" become "53202-4567". With no suffix, the zip code is
            // left as given.
            newAddress = newAddress.copy(zipCode = newAddress.zipCode + "-" + postCodeSuffix)
        }

        // The street number is prepended to the street name
        newAddress = newAddress.copy(street = newAddress.number + " " + newAddress.street)

        addressProcessor.onNext(newAddress)
    }

    fun onMailingAddressNextClick(
        poBoxNumber: String,
        poBoxCity: String
    ) {
        // A missing value counts as unchecked. A PO box replaces any address picked from places
        // and skips the unit number screen.
        if (poBoxCheckedProcessor.value == true) {
            addressProcessor.onNext(
                Address.initEmpty().copy(
                    street = "",
                    number = "",
                    unitNumber = null,
                    neighborhood = "",
                    city = "",
                    state = "",
                    zipCode = "",
                    country = "United States",
                    countryCode = "US",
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
     * This emits only once an address exists. The text is the same for every address.
     */
    fun getUnitNumberText(): Flowable<Either<UIError, StringResource>> =
        addressProcessor.map {
            StringResource(R.string.move_service_unit_number_text).uiModelSuccess
        }

    fun onUnitNumberNextClick(
        numberString: String
    ) {
        // A blank entry leaves any earlier unit number in place, and navigation still happens.
        if (numberString.trim().isNotEmpty()) {
            addressProcessor.onNext(
                addressProcessor.value?.copy(
                    unitNumber = numberString
                )
            )
        }
        navigator.showContactInfoFragment.onNext(uiModelUnit)
    }

    fun isSalvationArmyVisible(): Flowable<Either<UIError, Boolean>> {
        // This reads isWeOrWps once, when called. Later changes to the flag are not emitted.
        return Flowable.just((!isWeOrWps).uiModelSuccess)
    }

    /**
     * This is evaluated once per call. The salvation army title shows only when paper free is
     * enrolled and heat share or share warmth is set. Every other case shows the paper free title.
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

    fun onPaperFreeCheckChange(isChecked: Boolean) {
        paperFreeEnrollProcessor.onNext(isChecked.dataModelSuccess)
        // This plain flag is kept alongside the processor because getProgressBarText reads the
        // flag, not the stream.
        isPFEnrolled = isChecked
    }

    fun onSalvationArmyCheckChange(isChecked: Boolean) {
        salvationArmyCheckProcessor.onNext(isChecked.dataModelSuccess)
        // The flag mirrors the last value sent to salvationArmyCheckProcessor.
        salvationArmyChecked = isChecked
    }

    fun onNextPaperFreeButtonClicked() {
        navigator.showSelectStopDateFragment.onNext(uiModelUnit)
    }

    /**
     * Each access builds a new Single. It waits for the first selected account id, takes one
     * status, and drives the loading spinner while it runs.
     */
    private val stopServiceStatus: Single<Either<DataError, MarryingStatus>>
        get() = selectedAccountId.flatMapSingle { accountId ->
                moveOrdersDataStore.getStopServiceStatus(accountId)
            }
            .firstOrError()
            .monitoredBy(loadingSpinnerViewModel)

    private val canAutocomplete: Single<Either<DataError, Boolean>>
        get() {
            return selectedAccountId
                .flatMapSingle { accountId -> accountsDataStore.getAccount(accountId) }
                .flatMapSingle {  wrapper ->
                    wrapper.flatMapSingle { account -> moveOrdersDataStore.getCanAutocomplete(account) }
                }
                .firstOrError()
        }

    fun getSelectedStopDate(): LocalDate? {
        return selectedStopDate
    }

    /**
     * The date is held only in this view model and is not validated here.
     */
    fun setSelectedStopDate(selectedStopDate: LocalDate?) {
        this.selectedStopDate = selectedStopDate
    }

    fun getStopDateSubtitle(): Single<Either<UIError, StringResource>> {
        // The status value itself is unused. The subtitle is always the same string, and the
        // lookup only decides between success, NoInternet and General.
        return stopServiceStatus.map { wrapper ->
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
}
