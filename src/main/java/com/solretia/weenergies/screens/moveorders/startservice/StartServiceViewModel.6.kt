package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.google.android.libraries.places.api.model.Place
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.has5DigitsAtEnd

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

import java.time.LocalDate

import kotlin.Pair
import kotlin.Triple

class StartServiceViewModel(
        private val analyticsReporter: AnalyticsReporter,
        private val navigator: Navigator
) : BaseViewModel<StartServiceViewModel>() {

    /**
     * Behavior processors replay their latest value to each new subscriber, so screens
     * re-subscribing get the current state.
     */
    private val poBoxCheckedProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.create()
    private var currentAddressProcessor: BehaviorProcessor<Address> = BehaviorProcessor.create()

    val mailingAddressProcessor: BehaviorProcessor<Address> = BehaviorProcessor.create()
    private val invalidPoBoxNumberProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val invalidPoBoxCityStateZipCodeProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    val startDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate> = BehaviorProcessor.create()

    var canStartAutocompleteValue: Boolean? = null

    private var startMarryingDate: LocalDate? = null

    fun getAutoCompleteVisibility(): Flowable<Either<UIError, Boolean>> =
            poBoxCheckedProcessor.map { isChecked ->
                (!isChecked).uiModelSuccess
            }

    fun getPoBoxVisibility(): Flowable<Either<UIError, Boolean>> =
            poBoxCheckedProcessor.map { isChecked ->
                isChecked.uiModelSuccess
            }

    fun getPoBoxNumberErrorVisibility(): Flowable<Either<UIError, Boolean>> =
            invalidPoBoxNumberProcessor.map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }

    fun getPoBoxCityStateZipCodeErrorVisibility(): Flowable<Either<UIError, Boolean>> =
            invalidPoBoxCityStateZipCodeProcessor.map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }

    fun getMailingUnitNumberText(): Flowable<Either<UIError, StringResource>> =
            mailingAddressProcessor.map { address ->
                StringResource(address.unitNumber.orEmpty()).uiModelSuccess
            }

    /**
     * combineLatest emits only after all three processors have a value, so startWith keeps the
     * button disabled until then. A mailing address picked before any PO box input still leaves it
     * disabled.
     */
    fun getMailingAddressNextButtonEnabled(): Flowable<Either<UIError, Boolean>> =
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
                        when (enabled) {
                            is Either.Right -> enabled.b.uiModelSuccess
                            is Either.Left -> (if (enabled.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                        }
                    }
                    .startWith(Flowable.just(false.uiModelSuccess))

    fun onPoBoxChecked(isChecked: Boolean) =
            poBoxCheckedProcessor.onNext(isChecked)

    /**
     * This pushes the "invalid" flag, so it is true when the trimmed text is empty. Whitespace
     * alone counts as empty.
     */
    fun onPoBoxNumberTextChange(text: String) =
            text
                    .trim()
                    .isNotEmpty()
                    .not()
                    .dataModelSuccess
                    .run { invalidPoBoxNumberProcessor.onNext(this) }

    /**
     * The text is valid only if it is non-empty after trimming and ends in five digits, so a
     * trailing ZIP is required.
     */
    fun onPoBoxCityStateZipCodeTextChange(text: String) {
        val isValid = text.trim().run {
            isNotEmpty() && has5DigitsAtEnd()
        }
        invalidPoBoxCityStateZipCodeProcessor.onNext((!isValid).dataModelSuccess)
    }

    fun onPlaceSelected(place: Place, isCurrentAddress: Boolean = false) {
        var address: Address = Address.initEmpty()
        var zipCodeSuffix: String? = ""
        // A component can carry several types, and a later match overwrites an earlier one for the
        // same field.
        place.addressComponents?.asList()?.forEach { addressComponent ->
            addressComponent.types.forEach { type ->
                when (type) {
                    "country" -> {
                        address = address.copy(countryName = addressComponent.name)
                    }
                    "administrative_area_level_1" -> {
                        // State takes the short form, falling back to an empty string when there
                        // is none.
                        address = address.copy(state = addressComponent.shortName.orEmpty())
                    }
                    "postal_code" -> {
                        address = address.copy(zipCode = addressComponent.name)
                    }
                    "locality" -> {
                        address = address.copy(city = addressComponent.name)
                    }
                    "neighborhood" -> {
                        address = address.copy(neighborhood = addressComponent.name)
                    }
                    "street_number" -> {
                        address = address.copy(number = addressComponent.name)
                    }
                    "route" -> {
                        // The short street name is preferred, and the full name is used when the
                        // short one is null.
                        address = address.copy(street = (addressComponent.shortName
                                ?: addressComponent.name))
                    }
                    "postal_code_suffix" -> {
                        zipCodeSuffix = addressComponent.name
                    }
                }
            }
        }

        // The suffix is appended ZIP+4 style, so "53202" and "1234" become "53202-1234". With no
        // suffix the ZIP is left as it is.
        zipCodeSuffix?.let { suffix ->
            if (suffix.isNotEmpty()) {
                address = address.copy(zipCode = "${address.zipCode}-$suffix")
            }
        }
        // The house number is folded into the street, so "231" and "Main St" become "231 Main St".
        address = address.copy(
                street = "${address.number} ${address.street}"
        )

        // Only the mailing address feeds the Next button and the unit number text. The current
        // address is kept apart.
        when (isCurrentAddress) {
            true -> currentAddressProcessor.onNext(address)
            false -> mailingAddressProcessor.onNext(address)
        }
    }

    fun onMailingAddressNextClick(poBoxNumber: String, poBoxCity: String) {
        // A null value, meaning the box was never toggled, takes the same path as unchecked.
        when (poBoxCheckedProcessor.value) {
            true -> {
                // A PO box replaces any picked mailing address. The street fields are blanked and
                // the country is fixed to the United States.
                mailingAddressProcessor.onNext(Address.initEmpty().copy(
                        city = "",
                        state = "",
                        number = "",
                        street = "",
                        neighborhood = "",
                        unitNumber = null,
                        zipCode = "",
                        countryName = "United States",
                        countryCode = "US",
                        poBoxNumber = poBoxNumber,
                        poBoxCity = poBoxCity
                ))
                navigator.showContactInfoFragment.onNext(uiModelUnit)
            }
            else -> navigator.showUnitNumberScreen.onNext(uiModelUnit)
        }
    }

    fun showConfirmNoAddressInArea() {
        // Analytics is tagged with the start context before the confirmation is shown.
        analyticsReporter.trackPropertyNotServiceArea(CONTEXT_MOVE_ORDER_START)
        navigator.showNoAddressConfirmation.onNext(uiModelUnit)
    }

    /**
     * A blank unit number leaves the stored address unchanged, but navigation still happens.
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
            startDateProcessor.map { startDate ->
                StringResource(startDate.toString()).uiModelSuccess
            }


    /**
     * A matching marrying date takes precedence over autocomplete. A null
     * canStartAutocompleteValue is treated like false and yields an empty subtitle.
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

    fun getStartDateCalendarParams(): Single<Either<UIError, Pair<LocalDate, LocalDate>>> =
            getStartServiceMarryingStatus()
                    .map { wrapper ->
                        val params = wrapper.map {
                            // The calendar runs from today to the marrying date. Without one, the
                            // range collapses to today alone.
                            Pair(LocalDate.now(), startMarryingDate ?: LocalDate.now())
                        }
                        // A missing connection maps to NoInternet, and every other data error maps
                        // to General.
                        when (params) {
                            is Either.Right -> params.b.uiModelSuccess
                            is Either.Left -> (if (params.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                        }
                    }

    companion object {
        const val CONTEXT_MOVE_ORDER_START = "start"
    }
}
