package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.screens.datastore.getCustomer
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.isEmailValid
import com.solretia.weenergies.utils.isPhoneValid
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class MoveServiceViewModel(
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<MoveServiceViewModel>() {

    /**
     * While this stays false, onNextContactInfoButtonClicked always routes to the paper-free
     * screen.
     */
    private var isWeOrWps: Boolean = false

    val navigator: Navigator = Navigator()


    // EMAIL Processors
    private val invalidEmailProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()

    // PHONE Processors
    private val invalidPhoneProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()

    /**
     * name emits nothing until an account id is pushed here.
     */
    private val selectedAccountId: BehaviorProcessor<String> = BehaviorProcessor.create()
    private val movingToProcessor: BehaviorProcessor<AutocompleteItem> = BehaviorProcessor.create()
    private val preselectedMovingToProcessor: BehaviorProcessor<AutocompleteItem> = BehaviorProcessor.create()
    private val addressProcessor: BehaviorProcessor<Address> = BehaviorProcessor.create()
    private val poBoxCheckedProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.create()
    private val invalidPoBoxNumberProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val invalidPoBoxCityStateZipCodeProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    private val phoneNumberProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()
    private val emailProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()
    private val paperFreeEnrollProcessor: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()

    private lateinit var callCustomerNavFlag: MoveOrdersCallCustomerServiceViewModel.NavigationFlag

    fun onNoMovingAddressOutside() {
        analyticsReporter.trackUnableFindStartAddress("move")

        navigator.showCallCustomerService.onNext(
            Pair(
                StringResource(R.string.move_orders_move_service),
                StringResource(R.string.start_service_call_customer_service_address)
            ).uiModelSuccess
        )

        // Read before this assignment, the lateinit flag throws
        // UninitializedPropertyAccessException.
        callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
    }

    fun onContinueStopServiceClick() {
        navigator.showConfirmStopService.onNext(uiModelUnit)
    }

    fun onClickMovingToFragmentSecondaryButton() {
        navigator.showServiceAreaFragment.onNext(uiModelUnit)
    }

    /**
     * The moving-to item and the address are pushed before navigating, so subscribers on the
     * location screen receive them as the latest values.
     */
    fun onMovingToAddressPrimaryCtaClick() {
        // Requires preselectedMovingToProcessor to hold a value already; with none, the !! throws
        // before anything is pushed.
        movingToProcessor.onNext(preselectedMovingToProcessor.value!!)

        addressProcessor.onNext(
            Address(
                addressLine = preselectedMovingToProcessor.value?.addressLine ?: "",
                apartmentNumber = "",
                addressLine2 = preselectedMovingToProcessor.value?.addressLine2,
                company = "",
                city = preselectedMovingToProcessor.value?.addressCity ?: "",
                state = preselectedMovingToProcessor.value?.addressState ?: "",
                postal = preselectedMovingToProcessor.value?.addressZip ?: "",
                country = "UNITED STATES",
                countryCode = "US",
                partialAddress = preselectedMovingToProcessor.value?.address,
                active = true
            )
        )

        navigator.showLocationFragment.onNext(uiModelUnit)
    }

    /**
     * Every read builds a new chain. Each account id pushed triggers a fresh customer fetch, any
     * failure becomes UIError.General, and the spinner tracks the load.
     */
    val name: Flowable<Either<UIError, String>>
        get() = selectedAccountId
            .flatMap { accountId -> accountsDataStore.getCustomer(accountId).toFlowable() }
            .map { wrapper -> wrapper.map { customer -> customer.name } }
            .map { it.mapLeft { UIError.General } }
            .monitoredBy(loadingSpinnerViewModel)

    fun onPhoneTextChange(phoneText: String) {
        // Stores the inverted result, so true means the phone text failed validation.
        val isInvalid = !phoneText.isPhoneValid()
        invalidPhoneProcessor.onNext(isInvalid.dataModelSuccess)
    }

    fun onEmailTextChange(emailText: String) {
        val isInvalid = !emailText.isEmailValid()
        invalidEmailProcessor.onNext(isInvalid.dataModelSuccess)
    }

    fun onMailingAddressClick() {
        navigator.showMailingAddressScreen.onNext(uiModelUnit)
    }

    fun onNextContactInfoButtonClicked(phoneText: String, emailText: String) {
        // Pushed before the paper-free check so whichever screen follows can read them.
        phoneNumberProcessor.onNext(phoneText)
        emailProcessor.onNext(emailText)
        // Uses the latest paper-free value, or waits for the first one if none has been pushed
        // yet. A Left navigates nowhere. The subscription is added to disposables.
        disposables += paperFreeEnrollProcessor.firstOrError().subscribeBy { enrolledInPaperFree ->
            when (enrolledInPaperFree) {
                is Either.Left -> {
                }
                is Either.Right -> {
                    // Only an enrolled customer with isWeOrWps set skips to the stop date. Every
                    // other Right, enrolled or not, goes to the paper-free screen.
                    if (enrolledInPaperFree.b && isWeOrWps) {
                        // enrolledInPaperFree is True
                        navigator.showSelectStopDateFragment.onNext(uiModelUnit)
                    } else {
                        navigator.showPaperFreeFragment.onNext(uiModelUnit)
                    }
                }
            }
        }
    }

    fun saveEmailAndPhoneData(phoneText: String, emailText: String) {
        // Empty input is skipped so the previously pushed value is kept rather than cleared.
        if (phoneText.isNotEmpty()) {
            phoneNumberProcessor.onNext(phoneText)
        }
        if (emailText.isNotEmpty()) {
            emailProcessor.onNext(emailText)
        }
    }

    /**
     * Move Mailing Address Mappers
     */
    val displayMailingAddress: Flowable<Either<UIError, StringResource>>
        get() = addressProcessor.map { address ->
            StringResource("${address.addressLine} ${address.city}, ${address.state} ${address.postal}").uiModelSuccess
        }

    /**
     * These getters return a new Flowable on every access. Each one starts from the latest address
     * and emits nothing until one has been pushed.
     */
    val addressText: Flowable<Either<UIError, StringResource>>
        get() = addressProcessor.map { address ->
            StringResource(address.addressLine).uiModelSuccess
        }

    val cityStateZipText: Flowable<Either<UIError, StringResource>>
        get() = addressProcessor.map { address ->
            StringResource("${address.city}, ${address.state} ${address.postal}").uiModelSuccess
        }

    val countryText: Flowable<Either<UIError, StringResource>>
        get() = addressProcessor.map { address ->
            StringResource(address.country).uiModelSuccess
        }

    /**
     * PO Box PO Number Mappers
     */
    val poNumberText: Flowable<Either<UIError, StringResource>>
        get() = addressProcessor.map { address ->
            StringResource(address.addressLine).uiModelSuccess
        }

    /**
     * PO Box PO City, State, Zip Mappers
     */
    val poCityText: Flowable<Either<UIError, StringResource>>
        get() = addressProcessor.map { address ->
            StringResource("${address.city}, ${address.state} ${address.postal}").uiModelSuccess
        }

    /**
     * PO Box CheckBox Mappers
     */
    val poChecked: Flowable<Either<UIError, Boolean>>
        get() = poBoxCheckedProcessor.map { checked ->
            checked.uiModelSuccess
        }

    /**
     * Address Visibility
     */
    val addressVisibility: Flowable<Either<UIError, Boolean>>
        get() = Flowable.combineLatest(
            addressProcessor.map { address -> address.addressLine.isNotEmpty().dataModelSuccess },
            poBoxCheckedProcessor.map { checked -> checked.dataModelSuccess },
            combine2(Either.Companion) { hasAddress: Boolean, poBoxChecked: Boolean -> hasAddress && !poBoxChecked }
        ).map { it.mapLeft { UIError.General } }

    /**
     * AutoComplete Address + PO Box Mapper
     */
    val autoCompleteVisibility: Flowable<Either<UIError, Boolean>>
        get() = poBoxCheckedProcessor.map { checked ->
            (!checked).uiModelSuccess
        }

    /**
     * PO Box view visibility and its subviews
     */
    val poBoxVisibility: Flowable<Either<UIError, Boolean>>
        get() = poBoxCheckedProcessor.map { checked ->
            checked.uiModelSuccess
        }

    /**
     * PO Box TextInputLayout visibility
     */
    val poBoxNumberErrorVisibility: Flowable<Either<UIError, Boolean>>
        get() = invalidPoBoxNumberProcessor.map { it.mapLeft { UIError.General } }

    val poBoxCityStateZipCodeErrorVisibility: Flowable<Either<UIError, Boolean>>
        get() = invalidPoBoxCityStateZipCodeProcessor.map { it.mapLeft { UIError.General } }

    /**
     * These streams are created once with the view model, unlike the getter-based streams above.
     */
    val email: Flowable<Either<UIError, String>> = emailProcessor.map { it.uiModelSuccess }
    val emailErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidEmailProcessor.map { it.mapLeft { UIError.General } }
    val phoneNumber: Flowable<Either<UIError, String>> = phoneNumberProcessor.map { it.uiModelSuccess }
    val phoneErrorVisibility: Flowable<Either<UIError, Boolean>> =
        invalidPhoneProcessor.map { it.mapLeft { UIError.General } }

    // Enabled only while both the phone number and the e-mail are valid
    val nextContactInfoButtonEnabled: Flowable<Either<UIError, Boolean>> = Flowable.combineLatest(
        invalidPhoneProcessor,
        invalidEmailProcessor,
        combine2(Either.Companion) { invalidPhone: Boolean, invalidEmail: Boolean -> !invalidPhone && !invalidEmail }
    ).map { it.mapLeft { UIError.General } }
}
