package com.solretia.weenergies.screens.moveorders.startservice

import android.app.Application

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.isEmailValid
import com.solretia.weenergies.utils.isPhoneValid
import com.solretia.weenergies.utils.isSsnOrTaxIdValid

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Holds the start-service customer form. Each field has a value processor and Either-wrapped
 * invalid/empty flags that drive error visibility. Navigation to the address screen fires only
 * from a successful CTA tap.
 */
class StartServiceViewModel : BaseViewModel<StartServiceViewModel>() {

    private val context: Application
    private val navigator: Navigator
    private val nameOrLegalBusinessNameProcessor: BehaviorProcessor<String>
    private val businessTypeProcessor: BehaviorProcessor<String>

    private val businessTypeDescProcessor: BehaviorProcessor<String>
    private val invalidBusinessTypeProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val invalidBusinessTypeDescProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val stateProcessor: BehaviorProcessor<String>
    private val firstNameOrLegalBusinessNameProcessor: BehaviorProcessor<String>
    private val invalidFirstNameOrLegalBusinessNameProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val emptyFirstNameOrLegalBusinessNameProcessor: BehaviorProcessor<Either<DataError, Boolean>>

    private val middleNameOrPrimaryContactNameProcessor: BehaviorProcessor<String>
    private val invalidMiddleNameOrPrimaryContactName: BehaviorProcessor<Either<DataError, Boolean>>
    private val emptyMiddleNameOrPrimaryContactName: BehaviorProcessor<Either<DataError, Boolean>>

    private val lastNameProcessor: BehaviorProcessor<String>
    private val invalidLastNameProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val emptyLastNameProcessor: BehaviorProcessor<Either<DataError, Boolean>>

    private val socialSecurityOrTaxIdProcessor: BehaviorProcessor<String>
    private val socialSecurityOrTaxIdWithHiddenNumbersProcessor: BehaviorProcessor<String>
    private val invalidSocialSecurityOrTaxIdProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val emptySocialSecurityOrTaxIdProcessor: BehaviorProcessor<Either<DataError, Boolean>>

    private val socialSecurityProcessor: BehaviorProcessor<String>
    private val invalidSocialSecurityProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val emptySocialSecurityProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val emailProcessor: BehaviorProcessor<String>
    private val invalidEmailProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val emptyEmailProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val phoneNumberProcessor: BehaviorProcessor<String>
    private val invalidPhoneNumberProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val emptyPhoneNumberProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private val invalidAccountHolderProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    /**
     * True when the SSN format applies (residential, or a sole-proprietorship business); false
     * selects the tax ID format.
     */
    private var isSocialSecurityOrTaxIdProcessor: BehaviorProcessor<Boolean>
    private var residentialRadio: BehaviorProcessor<Boolean>
    private var hideNumbers: String


    val socialSecurityErrorVisibility: Flowable<Either<UIError, Boolean>>
    val emailErrorVisibility: Flowable<Either<UIError, Boolean>>
    val phoneErrorVisibility: Flowable<Either<UIError, Boolean>>
    val nextFormButtonEnabled: Flowable<Either<UIError, Boolean>>
    val residentialRadioSelected: Flowable<Either<UIError, Boolean>>
    val isSocialSecurityOrTaxId: Flowable<Either<UIError, Boolean>>

    val nameOrLegalBusinessName: Flowable<Either<UIError, String>>

    val firstNameOrLegalBusinessName: Flowable<Either<UIError, String>>
    val miOrPrimaryContactName: Flowable<Either<UIError, String>>
    val lastName: Flowable<Either<UIError, String>>
    val businessTypeDesc: Flowable<Either<UIError, String>>
    private fun getBusinessTypeMergedValidator(): Flowable<Either<DataError, Boolean>> {

        // Emits only after all three sources have emitted once. The description flag counts only
        // while that field is visible, so a hidden empty description never blocks the form.
        return Flowable.combineLatest(
            invalidBusinessTypeProcessor,
            invalidBusinessTypeDescProcessor,
            get_businessTypeDescVisibility(),
            Either.combine3 { invalidBusinessType: Boolean, invalidBusinessTypeDesc: Boolean, businessTypeDescVisible: Boolean ->
                if (businessTypeDescVisible) {
                    invalidBusinessType || invalidBusinessTypeDesc
                } else {
                    invalidBusinessType
                }
            }
        )
    }

    fun onBusinessTypeDescriptionTextChange(businessTypeDesc: String, isFirstTime: Boolean) {
        // The initial text callback is skipped so an untouched field is not flagged as empty.
        if (isFirstTime)
            return

        invalidBusinessTypeDescProcessor.onNext(businessTypeDesc.isEmpty().getDataModelSuccess())

    }

    fun onFirstNameTextChangeOrLegalBusinessNameTextChange(nameOrBusinessName: String) {
        invalidFirstNameOrLegalBusinessNameProcessor.onNext(nameOrBusinessName.isEmpty().getDataModelSuccess())
        emptyFirstNameOrLegalBusinessNameProcessor.onNext(nameOrBusinessName.isEmpty().getDataModelSuccess())
    }

    fun onMiddleNameOrPrimaryBusinessContactNameTextChange(middleNameOrPrimaryContact: String) {
        // A residential customer needs no middle name, so both flags are cleared. An unset radio
        // value is not true and falls through to the required-field check.
        if (residentialRadio.value == true) {
            invalidMiddleNameOrPrimaryContactName.onNext(false.getDataModelSuccess())
            emptyMiddleNameOrPrimaryContactName.onNext(false.getDataModelSuccess())

        } else {
            invalidMiddleNameOrPrimaryContactName.onNext(middleNameOrPrimaryContact.isEmpty().getDataModelSuccess())
            emptyMiddleNameOrPrimaryContactName.onNext(middleNameOrPrimaryContact.isEmpty().getDataModelSuccess())
        }

    }

    fun onLastNameTextChange(lastName: String) {
        invalidLastNameProcessor.onNext(lastName.isEmpty().getDataModelSuccess())
        emptyLastNameProcessor.onNext(lastName.isEmpty().getDataModelSuccess())
    }


    fun onEmailTextChange(emailText: String) {
        // Both flags receive the same result of the format check.
        invalidEmailProcessor.onNext((emailText.isEmailValid().not()).getDataModelSuccess())
        emptyEmailProcessor.onNext((emailText.isEmailValid().not()).getDataModelSuccess())
    }

    fun onPhoneNumberTextChange(phoneNumber: String) {
        invalidPhoneNumberProcessor.onNext((phoneNumber.isPhoneValid().not()).getDataModelSuccess())
        emptyPhoneNumberProcessor.onNext((phoneNumber.isPhoneValid().not()).getDataModelSuccess())
    }

    fun onSocialSecurityNumberOrTaxIdTextChangeTextChange(ssnOrTaxId: String) {
        invalidSocialSecurityOrTaxIdProcessor.onNext((ssnOrTaxId.isSsnOrTaxIdValid().not()).getDataModelSuccess())
        emptySocialSecurityOrTaxIdProcessor.onNext((ssnOrTaxId.isSsnOrTaxIdValid().not()).getDataModelSuccess())

    }

    fun onSocialSecurityNumberTextChange(ssn: String) {
        invalidSocialSecurityProcessor.onNext((ssn.isSsnOrTaxIdValid().not()).getDataModelSuccess())
        emptySocialSecurityProcessor.onNext((ssn.isSsnOrTaxIdValid().not()).getDataModelSuccess())
    }

    fun onAccountHolderCheckChange(isChecked: Boolean) {
        invalidAccountHolderProcessor.onNext((isChecked.not()).getDataModelSuccess())
    }

    fun businessTypeSelected(position: Int, type: String, firstTime: Boolean) {

        if (residentialRadio.value == true) {
            invalidBusinessTypeProcessor.onNext(false.getDataModelSuccess())
        } else {
            // Position 0 is the placeholder entry. It is only flagged after the first selection
            // event, and it stores an empty business type.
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
     * Resets only the invalid flags. Entered values, the empty flags and the description flag keep
     * their state.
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

    fun onStateIncorporatedSelected(position: Int, state: String) {
        // Position 0 is the placeholder entry and maps to an empty state.
        if (position == 0) {
            stateProcessor.onNext("")
        } else {
            stateProcessor.onNext(state)
        }
    }

    private fun subscribeToTaxIdOrSSN() {
        // Emits only once both the radio and a business type have emitted. After that, any change
        // to either recomputes the SSN/tax ID mode.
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
                    isSocialSecurityOrTaxIdProcessor.onNext(it.b)
                    // Re-emits the current number so subscribers re-read it under the new mode.
                    socialSecurityOrTaxIdProcessor.onNext(socialSecurityOrTaxIdProcessor.value)
                }
                is Either.Left -> Unit
            }
        }
    }

    /**
     * Every field is pushed and every check runs, so all failing fields are flagged at once.
     * Navigation happens only if none fail.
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

        var fullNameValid = true


        // The leading digits are replaced by a mask, an empty input gives an empty mask
        if (isResidential) {
            // Parts are joined with single spaces. An empty middle name leaves two spaces, e.g.
            // "Ann", "", "Lee" gives "Ann  Lee".
            nameOrLegalBusinessNameProcessor.onNext("$firstNameOrLegalBusinessName $middleNameOrPrimaryContactName $lastName")
            // replaceRange needs at least 7 characters, e.g. "123-45-6789" becomes "***-**-6789".
            hideNumbers = if (socialSecurity.isNotEmpty())
                socialSecurity.replaceRange(0, 7, "***-**-") else ""
            socialSecurityOrTaxIdProcessor.onNext(socialSecurity)
            socialSecurityOrTaxIdWithHiddenNumbersProcessor.onNext(hideNumbers)
        } else {
            nameOrLegalBusinessNameProcessor.onNext(firstNameOrLegalBusinessName)
            hideNumbers = ""
            // SSN mode masks the first 7 characters. Tax ID mode masks the first 6, e.g.
            // "12-3456789" becomes "**-***6789".
            if (isSocialSecurityOrTaxIdProcessor.value == true) {
                if (socialSecurityOrTaxId.isNotEmpty())
                    hideNumbers = socialSecurityOrTaxId.replaceRange(0, 7, "***-**-")
            } else {
                if (socialSecurityOrTaxId.isNotEmpty())
                    hideNumbers = socialSecurityOrTaxId.replaceRange(0, 6, "**-***")
            }
            socialSecurityOrTaxIdProcessor.onNext(socialSecurityOrTaxId)
            socialSecurityOrTaxIdWithHiddenNumbersProcessor.onNext(hideNumbers)
        }
        socialSecurityProcessor.onNext(socialSecurity)
        emailProcessor.onNext(email)
        phoneNumberProcessor.onNext(phoneNumber)

        if (firstNameOrLegalBusinessName.isEmpty()) {
            invalidFirstNameOrLegalBusinessNameProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        if (accountHolderCheck.not()) {
            invalidAccountHolderProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        // For a business this field is the primary contact and is required. For a residential
        // customer, only the last name is required instead.
        if (middleNameOrPrimaryContactName.isEmpty() && !isResidential) {
            invalidMiddleNameOrPrimaryContactName.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }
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

        // The SSN field applies only to residential customers. Businesses are checked on the
        // SSN/tax ID field below.
        if (socialSecurity.isEmpty() && isResidential) {
            invalidSocialSecurityProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        if (socialSecurityOrTaxId.isEmpty() && !isResidential) {
            invalidSocialSecurityOrTaxIdProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }


        // Index 0 means no business type was chosen. This check applies to businesses only.
        if (businessTypeSelected == 0 && !isResidential) {
            invalidBusinessTypeProcessor.onNext(true.getDataModelSuccess())
            fullNameValid = false
        }

        // On failure the entered values stay in the processors; only the flagged fields show
        // errors.
        if (fullNameValid) {
            navigator.showCurrentAddressScreen.onNext(getUiModelUnit())
        }

    }
}



/**
 * Wraps the value as a success so it can join the Either-based combine2.
 */
fun businessTypeToEither(businessType: String): Either<DataError, String> =
    businessType.getDataModelSuccess()

/**
 * Wraps the radio state as a success for the same combine2.
 */
fun residentialToEither(isResidential: Boolean): Either<DataError, Boolean> =
    isResidential.getDataModelSuccess()
