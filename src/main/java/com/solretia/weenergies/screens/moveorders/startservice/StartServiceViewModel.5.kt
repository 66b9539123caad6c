package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import org.threeten.bp.LocalDate

/**
 * Start-service flow state lives in BehaviorProcessors, which replay their latest value to each
 * new subscriber. Reading any getter below before the processors are assigned throws
 * UninitializedPropertyAccessException.
 */
class StartServiceViewModel : BaseViewModel<StartServiceViewModel>() {

    lateinit var navigator: Navigator
        private set

    private lateinit var residentialRadio: BehaviorProcessor<Boolean>

    private lateinit var currentAddressProcessor: BehaviorProcessor<Address>
    internal lateinit var mailingAddressProcessor: BehaviorProcessor<Address>
    private lateinit var poBoxCheckedProcessor: BehaviorProcessor<Boolean>
    private lateinit var preselectedStartAddressProcessor: BehaviorProcessor<AutocompleteItem>
    internal lateinit var startAddressProcessor: BehaviorProcessor<AutocompleteItem>
    internal lateinit var startDateProcessor: BehaviorProcessor<LocalDate>

    lateinit var businessType: Flowable<Either<UIError, String>>
        private set
    lateinit var state: Flowable<Either<UIError, String>>
        private set
    lateinit var socialSecurityOrTaxId: Flowable<Either<UIError, String>>
        private set
    lateinit var socialSecurityOrTaxIdWithHiddenNumbers: Flowable<Either<UIError, String>>
        private set
    lateinit var email: Flowable<Either<UIError, String>>
        private set
    lateinit var phoneNumber: Flowable<Either<UIError, String>>
        private set

    /**
     * Stays null until the marrying-status response arrives.
     */
    private var startMarryEligible: Boolean? = null
    private var startMarryingDate: java.time.LocalDate? = null

    /**
     * Set to true only when the status reports eligibility; otherwise it keeps its earlier value.
     */
    internal var canStartAutocompleteValue : Boolean? = null

    val displayCurrentAddress: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map { currentAddress ->
            usingAddress(currentAddress) {
                ("${address}${space}${addressLine}" +
                        "$comma${space}${addressCity}$comma${space}${addressState}" +
                        "${space}${addressZip}$comma$space${addressCountry}").getStringResource()
            }.uiModelSuccess
        }

    /**
     * Unlike the current-address display, this one leaves out the address field.
     */
    val displayMailingAddress: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map { mailingAddress ->
            usingAddress(mailingAddress) {
                ("${addressLine}" +
                        "$comma${space}${addressCity}$comma${space}${addressState}" +
                        "${space}${addressZip}$comma$space${addressCountry}").getStringResource()
            }.uiModelSuccess
        }

    fun updateResidentialOrBusiness(isResidential: Boolean) {
        residentialRadio.onNext(isResidential)
    }

    fun onMovingToStartDateNextClick() {
        // Requires a preselected start address; the non-null assertion throws if none has been
        // emitted yet.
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
                address = preselectedStartAddressProcessor.value?.address,
                addressStandardized = true
            )
        )
        // Added to disposables so the status request is disposed together with the view model.
        disposables += getStartServiceMarryingStatus().subscribeBy {
            when (it){
                is Either.Right -> {
                    val marryingStatus = it.b

                    startMarryEligible = marryingStatus.marryingEligible
                    startMarryingDate = marryingStatus.marryingDate?.toJavaTime()

                    if (marryingStatus.marryingEligible){
                        canStartAutocompleteValue = true
                        // An eligible status is expected to carry a date; a null date here throws
                        // before any navigation happens.
                        selectedStartDate = marryingStatus.marryingDate!!.toJavaTime()
                        // The processor keeps the threeten date, while selectedStartDate and
                        // startMarryingDate hold the java.time conversion.
                        startDateProcessor.onNext(marryingStatus.marryingDate)
                        navigator.showStartDateNoCalendarScreen.onNext(uiModelUnit)
                    } else {
                        navigator.showSelectStartDateScreen.onNext(uiModelUnit)
                    }
                }
                is Either.Left -> it.a
            }
            // A success becomes false, so showErrorToUI receives a value on every response, not
            // only on failure.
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

    val currentAddressText: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map { currentAddress ->
            usingAddress(currentAddress) {
                "${address}${space}${addressLine}".getStringResource()
            }.uiModelSuccess
        }

    val currentAddressLine2Text: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map {
            usingAddress(it) {
                "${addressLine2}".getStringResource()
            }.uiModelSuccess
        }

    val currentAddressLine2Visibility: Flowable<Either<UIError, Boolean>>
        get() = currentAddressProcessor.map {
            (it.addressLine2 != null).uiModelSuccess
        }

    val currentCityStateZipText: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map { currentAddress ->
            usingAddress(currentAddress) {
                ("${addressCity}$comma${space}${addressState}" +
                        "${space}${addressZip}").getStringResource()
            }.uiModelSuccess
        }

    val currentCountryText: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map { currentAddress ->
            usingAddress(currentAddress) {
                addressCountry.getStringResource()
            }.uiModelSuccess
        }

    val currentAddressVisibility: Flowable<Either<UIError, Boolean>>
        get() = currentAddressProcessor.map { (it != null).uiModelSuccess }

    val currentAddressNextButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() = currentAddressProcessor.map { address ->
            (if (address == null) false
            else {
                usingAddress(address) {
                    // Elvis binds tighter than &&, so each field counts as false when null or
                    // blank. For example, line "12 Main", zip "" and city "Y" give false.
                    addressLine?.isNotBlank() ?: false &&
                            addressZip?.isNotBlank() ?: false && addressCity?.isNotBlank() ?: false
                }
            }).uiModelSuccess
        }

    val currentUnitNumberText: Flowable<Either<UIError, StringResource>>
        get() = currentAddressProcessor.map { currentAddress ->
            usingAddress(currentAddress) {
                "${addressLine}".getStringResource()
            }.uiModelSuccess
        }

    fun onCurrentAddressNextClick() {
        navigator.showCurrentUnitNumberScreen.onNext(uiModelUnit)
    }

    fun onCurrentUnitNumberNextClick(numberString: String) {
        // Blank input leaves the address untouched, yet navigation to contact info still happens.
        if (numberString.trim().isNotEmpty()) {
            if (currentAddressProcessor.value != null) {
                currentAddressProcessor.onNext(currentAddressProcessor.value?.copy(addressLine2 = numberString))
            }
        }
        navigator.showContactInfoFragment.onNext(uiModelUnit)
    }


    fun onMailingAddressInputClick(){
        navigator.showMailingAddressScreen.onNext(uiModelUnit)
    }

    val addressText: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map { currentAddress ->
            usingAddress(currentAddress) {
                "${addressLine}".getStringResource()
            }.uiModelSuccess
        }

    val addressLine2Text: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map {
            usingAddress(it) {
                "${addressLine2}".getStringResource()
            }.uiModelSuccess
        }

    val addressLine2Visibility: Flowable<Either<UIError, Boolean>>
        get() = mailingAddressProcessor.map {
            (it.addressLine2 != null).uiModelSuccess
        }

    val cityStateZipText: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map { currentAddress ->
            usingAddress(currentAddress) {
                ("${addressCity}$comma${space}${addressState}" +
                        "${space}${addressZip}").getStringResource()
            }.uiModelSuccess
        }

    val countryText: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map { currentAddress ->
            usingAddress(currentAddress) {
                addressCountry.getStringResource()
            }.uiModelSuccess
        }

    val poNumberText: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map { currentAddress ->
            usingAddress(currentAddress) {
                "${addressLine}".getStringResource()
            }.uiModelSuccess
        }

    val poCityText: Flowable<Either<UIError, StringResource>>
        get() = mailingAddressProcessor.map { currentAddress ->
            usingAddress(currentAddress) {
                ("${addressCity}$comma${space}${addressState}" +
                        "${space}${addressZip}").getStringResource()
            }.uiModelSuccess
        }

    val poChecked : Flowable<Either<UIError, Boolean>>
        get() = poBoxCheckedProcessor.map {
            it.uiModelSuccess
        }

    /**
     * combineLatest emits only after both processors hold a value. The address shows when its
     * address field is non-blank and the PO box is unchecked. For example, "X" with the box
     * unchecked gives true, and "X" with the box checked gives false.
     */
    val addressVisibility: Flowable<Either<UIError, Boolean>>
        get() = Flowable.combineLatest(
                mailingAddressProcessor.map { address ->
                    (address.address?.isNotBlank() == true).uiModelSuccess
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
}
