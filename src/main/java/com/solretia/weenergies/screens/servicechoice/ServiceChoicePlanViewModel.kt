/*
 * Drives a Service Choice enrollment flow: plan details, account choice, contact method, then
 * submission and confirmation. State lives in BehaviorProcessors for the plan, the selected
 * add-ons, the chosen account id, the contact method and the contact texts. The screen reads the
 * Flowable and Single properties built from these processors and calls the on... handlers, which
 * push new values or emit on the navigator's processors. Most Single properties are getters, so
 * each read builds a new chain that queries the data stores again and drives the loading spinner.
 * Submission validates the chosen contact channel, builds an enroll body from the plan, account
 * and customer, sends it, and emits the result on showConfirmationScreen.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ServiceChoiceDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.models.ServiceChoiceEnrollAddOnItem
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import com.solretia.weenergies.models.ServiceChoiceEnrollBodyContent
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoicePlanType
import com.solretia.weenergies.models.ServiceChoiceStatus
import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.screens.datastore.getCustomer
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.PhoneNumberAlternateFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.flatMapList
import com.solretia.weenergies.utils.formattedAccountNumber
import com.solretia.weenergies.utils.isEmailValid
import com.solretia.weenergies.utils.isPhoneValid
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

/**
 * A null planToEnroll means the screen shows the plan the selected account is already enrolled in;
 * a non-null plan starts a new enrollment with that plan.
 */
class ServiceChoicePlanViewModel(
    planToEnroll: ServiceChoicePlan?,
    internal val serviceChoiceDataStore: ServiceChoiceDataStore,
    private val accountsDataStore: AccountsDataStore,
    private val contactMethodsDataStore: ContactMethodsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<ServiceChoicePlanViewModel>() {

    /**
     * Each processor is a navigation event the screen observes; a Left value carries an error, for
     * example exitFlow with UIError.General when no enrolled plan could be loaded.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showPlanDetailFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showPlanAccountFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showPlanContactMethodFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showConfirmationScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val exitFlow: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val openTermsAndConditions: NavigatorProcessor<Either<UIError, StringResource>> =
            NavigatorProcessor.create()
    }

    val navigator: Navigator = Navigator()

    /**
     * Gets its value only from init, either at once or after the status request succeeds; until
     * then, combineLatest users such as planDetailsBase and planDetailsTotal emit nothing.
     */
    private val planProcessor: BehaviorProcessor<Either<DataError, ServiceChoicePlan>> = BehaviorProcessor.create()

    /**
     * Toggled by onAddOnSelected; membership checks use the equality of ServiceOffering.
     */
    val selectedAddOnsProcessor: BehaviorProcessor<Either<DataError, Set<ServiceOffering>>> =
        BehaviorProcessor.create()

    /**
     * Has no default, so value is null until onAccountSelected runs; confirmationHeader and
     * submission then pass an empty string as the account id.
     */
    internal val selectedAccountIdProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()

    /**
     * Phone number is the contact method until the user picks another.
     */
    private val contactMethodProcessor: BehaviorProcessor<ServiceChoiceContactMethod> =
        BehaviorProcessor.createDefault(ServiceChoiceContactMethod.PHONE_NUMBER)

    internal val emailAddressProcessor: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")

    /**
     * Starts blank; defaultEmailAndPhoneNumber only prefills while this text is blank, so text the
     * user typed is not replaced.
     */
    internal val phoneNumberProcessor: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")

    /**
     * Kotlin runs initializers in textual order, so the navigator and processors used here must
     * stay declared above this block; the getters it uses have no backing field and work from
     * here.
     */
    init {
        if (planToEnroll == null) {
            // Load the plan the selected account is enrolled in, or leave the flow if there is none
            disposables += serviceChoiceAccountStatus
                .subscribeBy { statusEither ->
                    when (statusEither) {
                        is Either.Right -> {
                            // A null enrolledPlan means the account has no plan to show, so the
                            // flow is left with an error.
                            val enrolledPlan = statusEither.b.enrolledPlan
                            if (enrolledPlan != null) {
                                planProcessor.onNext(enrolledPlan.dataModelSuccess)
                                // The enrolled plan's add-ons become the selection, so they show
                                // as checked on the detail card.
                                selectedAddOnsProcessor.onNext(enrolledPlan.addOns.toSet().dataModelSuccess)
                            } else {
                                navigator.exitFlow.onNext(UIError.General.uiModelError)
                            }
                        }
                        is Either.Left -> navigator.exitFlow.onNext(UIError.General.uiModelError)
                    }
                }
        } else {
            planProcessor.onNext(planToEnroll.dataModelSuccess)
            // Emitting an empty set as success lets the combineLatest in planDetailsBase and
            // planDetailsTotal produce their first value.
            selectedAddOnsProcessor.onNext(emptySet<ServiceOffering>().dataModelSuccess)

            // Set default email and phone contact options
            disposables += defaultEmailAndPhoneNumber.subscribe()

            // Pull account info
            disposables += accountListItems.subscribeBy { }
        }

        // Emitted in both branches; in the enrolled branch the card fills in once planProcessor
        // receives the plan.
        navigator.showPlanDetailFragment.onNext(uiModelUnit)
    }

    /**
     * Takes the first selected account id and asks for its status; a Left id skips the status call
     * and passes through. As a getter, each read builds a new request.
     */
    private val serviceChoiceAccountStatus: Single<Either<DataError, ServiceChoiceStatus>>
        get() = accountsDataStore.getSelectedAccountId()
            .firstOrError()
            .flatMap { accountIdEither ->
                accountIdEither
                    .flatMapSingle { accountId ->
                        serviceChoiceDataStore.getServiceChoiceStatus(accountId)
                    }
            }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Every caller gets its own status request, because this wraps the serviceChoiceAccountStatus
     * getter.
     */
    private val isEnrolled: Single<Either<DataError, Boolean>>
        get() = serviceChoiceAccountStatus.map { statusEither ->
            statusEither.map { status ->
                status.enrolledPlan != null
            }
        }

    /**
     * Loads the contacts on file; the side effect of prefilling the inputs happens only when this
     * Single is subscribed, as init does.
     */
    private val defaultEmailAndPhoneNumber: Single<Either<DataError, List<ContactMethod>>>
        get() = contactMethodsDataStore.getContacts()
            .monitoredBy(loadingSpinnerViewModel)
            .flatMap { dataEither ->
                when (dataEither) {
                    is Either.Right -> {
                        Single.just(dataEither.b)
                            .map { contactMethods ->
                                // Prefill the contact inputs with the contacts on file
                                val defaultEmail = contactMethods.firstOrNull { it.isEmail }?.contactInfo.orEmpty()
                                // With no phone or email contact on file, the matching default is
                                // an empty string.
                                val defaultNumber = contactMethods.firstOrNull { it.isPhone }?.contactInfo.orEmpty()

                                // Only the phone text is checked: while it is blank, both fields
                                // are replaced, including any email already entered.
                                if (phoneNumberProcessor.value.orEmpty().isBlank()) {
                                    emailAddressProcessor.onNext(defaultEmail)
                                    phoneNumberProcessor.onNext(defaultNumber)
                                }
                                contactMethods.dataModelSuccess
                            }
                    }
                    is Either.Left -> {
                        // The Left is passed on unchanged; the explicit type lets both when
                        // branches yield the same Single type.
                        Single.just<Either<DataError, List<ContactMethod>>>(Either.left(dataEither.a))
                    }
                }
            }

    /**
     * True only when the account is not enrolled; any data error becomes UIError.General.
     */
    val planDetailsCancelButtonVisible: Single<Either<UIError, Boolean>>
        get() = isEnrolled.map { dataEither ->
            dataEither
                .map { enrolled -> !enrolled }
                .mapLeft { UIError.General }
        }

    /**
     * Same rule as the cancel button: the steps show only for a new enrollment.
     */
    val planDetailsStepsVisible: Single<Either<UIError, Boolean>>
        get() = isEnrolled.map { dataEither ->
            dataEither
                .map { enrolled -> !enrolled }
                .mapLeft { UIError.General }
        }

    /**
     * An enrolled account sees its own plan title; a new enrollment sees the generic details
     * title.
     */
    val planDetailsTitle: Single<Either<UIError, StringResource>>
        get() = isEnrolled
            .map { dataEither ->
                dataEither
                    .map { enrolled ->
                        when (enrolled) {
                            true -> StringResource(R.string.service_choice_your_plan)
                            false -> StringResource(R.string.service_choice_plan_details)
                        }
                    }
                    .mapLeft { UIError.General }
            }

    /**
     * isEnrolled emits once, while the plan and add-on processors keep emitting, so the card is
     * rebuilt on every add-on toggle with the first enrollment answer.
     */
    val planDetailsBase: Flowable<Either<UIError, UIPlanDetailsCard>>
        get() = Flowable.combineLatest(
            isEnrolled.toFlowable(),
            planProcessor,
            selectedAddOnsProcessor,
            Either.combine3 { enrolled: Boolean, planDetails: ServiceChoicePlan, addOns: Set<ServiceOffering> ->
                forUI(planDetails, enrolled, addOns)
            }
        ).map { dataEither ->
            dataEither.mapLeft { UIError.General }
        }

    /**
     * Enrolled plans list add-ons by their sentence-cased description; for a new enrollment each
     * add-on uses the add format string with the lowercase description. Missing prices show as
     * 0.0, and isChecked comes from set membership.
     */
    private fun forUI(
        plan: ServiceChoicePlan,
        enrolled: Boolean,
        selectedAddOns: Set<ServiceOffering>
    ) = UIPlanDetailsCard(
        isEnrolled = enrolled,
        planName = plan.name,
        planDescription = plan.description,
        standardOfferings = plan.standardOfferings.map { getToSentenceCase(it.description) },
        basePrice = plan.basePrice,
        addOns = plan.addOns.map { serviceOffering ->
            UIPlanDetailsAddOn(
                data = serviceOffering,
                description = when (enrolled) {
                    true -> StringResource.wrap(getToSentenceCase(serviceOffering.description))
                    false -> StringResource(
                        R.string.service_choice_add,
                        getToLowerCase(serviceOffering.description)
                    )
                },
                price = serviceOffering.price ?: 0.0,
                isChecked = serviceOffering in selectedAddOns
            )
        }
    )

    /**
     * Example: "AIR a/c TUNE-UP" becomes "air a/c tune-up", then "air A/C tune-up", then "Air A/C
     * tune-up"; lowercasing uses the device's default locale.
     */
    private fun getToSentenceCase(input: String): String {
        return input.lowercase(Locale.getDefault())
            .replace("a/c", "A/C")
            .let { lowerCase ->
                lowerCase.replaceFirstChar { char -> char.uppercase() }
            }
    }

    /**
     * Same lowercasing and A/C restoring as getToSentenceCase, but without capitalizing the first
     * letter.
     */
    private fun getToLowerCase(input: String): String {
        return input.lowercase(Locale.getDefault()).replace("a/c", "A/C")
    }

    /**
     * Recomputed whenever the plan or the add-on selection changes.
     */
    val planDetailsTotal: Flowable<Either<UIError, Double>>
        get() = Flowable.combineLatest(
            planProcessor,
            selectedAddOnsProcessor,
            Either.combine2 { plan: ServiceChoicePlan, addOns: Set<ServiceOffering> ->
                calculateTotalMonthlyFee(plan.basePrice, addOns)
            }
        ).map { dataEither ->
            dataEither.mapLeft { UIError.General }
        }

    /**
     * A null add-on price counts as zero: base 20.0 with add-ons priced 5.0 and null gives 25.0.
     */
    private fun calculateTotalMonthlyFee(basePrice: Double, serviceOfferings: Collection<ServiceOffering>) =
        basePrice + serviceOfferings.sumOf { it.price ?: 0.0 }

    /**
     * The notice is visible exactly when the account is enrolled.
     */
    val planDetailsPricingNoticeVisibility: Single<Either<UIError, Boolean>>
        get() = isEnrolled.map { dataEither ->
            dataEither.mapLeft { UIError.General }
        }

    /**
     * Enrolled accounts get a cancel label; new enrollments get the proceed label.
     */
    val planDetailsButtonText: Single<Either<UIError, StringResource>>
        get() = isEnrolled.map { dataEither ->
            dataEither
                .map { enrolled ->
                    when (enrolled) {
                        true -> R.string.service_choice_cancel
                        false -> R.string.service_choice_proceed_to_enroll
                    }.let(::StringResource)
                }
                .mapLeft { UIError.General }
        }

    /**
     * Loads the customers, maps them to account keys, requests the Service Choice status for each
     * key and pairs it with that key, then builds list items and wraps them as a UI model. init
     * subscribes with an empty handler and discards the result.
     */
    val accountListItems: Single<Either<UIError, List<AccountListItem>>>
        get() = accountsDataStore
            .getCustomers()
            .map(MapCustomersToContracts)
            .flatMapList { accountKey ->
                serviceChoiceDataStore
                    .getServiceChoiceStatus(accountKey.accountKey)
                    .map(AttachAccountKeyToStatus(accountKey))
            }
            .map { pairsEither ->
                pairsEither.map(BuildAccountListItems(this))
            }
            .map(ToAccountListUiModel)
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Always a success; it re-emits the id each time onAccountSelected runs.
     */
    val accountSelection: Flowable<Either<UIError, String>>
        get() = selectedAccountIdProcessor
            .map { accountId -> accountId.uiModelSuccess }

    val selectedContactMethod: Flowable<Either<UIError, ServiceChoiceContactMethod>>
        get() = contactMethodProcessor
            .map { serviceChoiceContactMethod ->
                serviceChoiceContactMethod.uiModelSuccess
            }

    /**
     * Wraps the raw email text; the screen receives every change, including the prefill from
     * contacts.
     */
    val emailAddressText: Flowable<Either<UIError, StringResource>>
        get() = emailAddressProcessor
            .map { email ->
                StringResource.wrap(email).uiModelSuccess
            }

    val phoneNumberText: Flowable<Either<UIError, StringResource>>
        get() = phoneNumberProcessor
            .map { phoneNumber ->
                StringResource.wrap(phoneNumber).uiModelSuccess
            }

    /**
     * The account id is read when this property is accessed, so the header reflects the selection
     * at that moment.
     */
    val confirmationHeader: Single<Either<UIError, StringResource>>
        get() = accountsDataStore.getAccount(
            selectedAccountIdProcessor.value.orEmpty()
        )
            .map { accountEither ->
                accountEither
                    .map { account ->
                        StringResource(R.string.service_choice_confirmation_header, account.displayAddress)
                    }
                    .mapLeft<UIError> { UIError.General }
            }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * firstOrError waits for the plan if none has been emitted yet, then uses that single value.
     */
    val confirmationBody: Single<Either<UIError, StringResource>>
        get() = planProcessor
            .firstOrError()
            .map { dataEither ->
                dataEither
                    .map { plan ->
                        StringResource(R.string.service_choice_confirmation_body, plan.name)
                    }
                    .mapLeft<UIError> { UIError.General }
            }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Emits a success Unit, unlike the error exits from init.
     */
    fun onCancelClick() {
        navigator.exitFlow.onNext(uiModelUnit)
    }

    /**
     * Same success exit as onCancelClick, used after the confirmation screen.
     */
    fun onConfirmationDoneClick() {
        navigator.exitFlow.onNext(uiModelUnit)
    }

    /**
     * Opens the repair terms for REPAIR plans and the replace terms for any other type; a plan
     * error emits nothing.
     */
    fun onTermsAndConditionsClick() {
        disposables += planProcessor
            .firstOrError()
            .subscribeBy { dataEither ->
                when (dataEither) {
                    is Either.Right -> {
                        val termsResource = if (dataEither.b.type == ServiceChoicePlanType.REPAIR) {
                            StringResource(R.string.service_choice_terms_and_conditions_repair_url)
                        } else {
                            StringResource(R.string.service_choice_terms_and_conditions_replace_url)
                        }
                        navigator.openTermsAndConditions.onNext(termsResource.uiModelSuccess)
                    }
                    is Either.Left -> Unit
                }
            }
    }

    /**
     * Reads the current selection and emits it with the add-on toggled: {A} plus B gives {A, B},
     * and selecting A again gives {B}. A Left selection is emitted again unchanged.
     */
    fun onAddOnSelected(addOn: ServiceOffering) {
        disposables += selectedAddOnsProcessor
            .firstOrError()
            .subscribeBy { dataEither ->
                selectedAddOnsProcessor.onNext(
                    dataEither.map { selectedAddOns ->
                        if (addOn in selectedAddOns) selectedAddOns - addOn else selectedAddOns + addOn
                    }
                )
            }
    }

    /**
     * Each click makes a new status request; enrolled accounts leave the flow, others go to the
     * account step, and errors are ignored.
     */
    fun onPlanDetailsNext() {
        disposables += isEnrolled.subscribeBy { dataEither ->
            when (dataEither) {
                is Either.Right -> {
                    when (dataEither.b) {
                        true -> navigator.exitFlow
                        else -> navigator.showPlanAccountFragment
                    }
                        .onNext(uiModelUnit)
                }
                is Either.Left -> Unit
            }
        }
    }

    fun onAccountSelected(item: AccountListItem) {
        selectedAccountIdProcessor.onNext(item.accountId)
    }

    /**
     * Moves to the contact step without checking that an account was selected.
     */
    fun onAccountConfirmNext() {
        navigator.showPlanContactMethodFragment.onNext(uiModelUnit)
    }

    fun onContactMethodSelected(contactMethod: ServiceChoiceContactMethod) {
        contactMethodProcessor.onNext(contactMethod)
    }

    /**
     * Should be called before onSubmitApplicationClick, which reads these processors rather than
     * the input fields.
     */
    fun saveTextInputsContent(
        phoneNumber: String,
        email: String
    ) {
        phoneNumberProcessor.onNext(phoneNumber)
        emailAddressProcessor.onNext(email)
    }

    /**
     * Validation uses copies: the email without whitespace and the formatted phone reduced to
     * digits. The request body gets the unstripped email and the formatted phone.
     */
    fun onSubmitApplicationClick() {
        var phoneNumber =
            phoneNumberProcessor.value?.let { PhoneNumberAlternateFormatter.format(it) }.orEmpty()
        var email = emailAddressProcessor.value.orEmpty()
        val emailValidated = email.filterNot { it.isWhitespace() }
        val phoneValidated = phoneNumber.filter { it.isDigit() }
        // Holds at most one message, because only the selected contact channel is checked.
        val validationErrors = mutableListOf<UIFormValidationError.Message<FormError>>()

        val contactMethod = contactMethodProcessor.value
        if (contactMethod == ServiceChoiceContactMethod.PHONE_NUMBER && !phoneValidated.isPhoneValid()) {
            validationErrors += UIFormValidationError.Message(
                targetField = FormError.PhoneNumberError,
                message = StringResource(R.string.service_choice_contact_invalid_phone_number_message)
            )
        } else if (contactMethod == ServiceChoiceContactMethod.EMAIL && !emailValidated.isEmailValid()) {
            validationErrors += UIFormValidationError.Message(
                targetField = FormError.EmailError,
                message = StringResource(R.string.service_choice_contact_invalid_email_message)
            )
        }

        // Form errors travel as a Left on showConfirmationScreen, the same channel that carries
        // the submit result.
        if (validationErrors.isNotEmpty()) {
            navigator.showConfirmationScreen.onNext(
                UIFormValidationError(validationErrors.toList())
                    .uiModelError
            )
        } else {
            // Each Single emits once, so combineLatest yields one combination of plan, account and
            // customer, which firstOrError below takes.
            val scRequestBody = Flowable.combineLatest(
                planProcessor,
                accountsDataStore
                    .getAccount(selectedAccountIdProcessor.value.orEmpty())
                    .toFlowable(),
                accountsDataStore
                    .getCustomer(selectedAccountIdProcessor.value.orEmpty())
                    .toFlowable(),
                Either.combine3 { plan: ServiceChoicePlan, account: Account, customer: Customer? ->
                    // Only the chosen contact channel is sent along
                    val contactMethodName = when (contactMethodProcessor.value) {
                        // The unused channel is cleared through the captured var, so the body
                        // carries only the chosen contact; this is why email and phoneNumber are
                        // vars.
                        ServiceChoiceContactMethod.PHONE_NUMBER -> {
                            email = ""
                            "Phone Number"
                        }
                        else -> {
                            phoneNumber = ""
                            "Email"
                        }
                    }
                    // Produces "CUSTOMER INDICATED A PREFERENCE TO BE CONTACTED BY PHONE NUMBER"
                    // or "... BY EMAIL".
                    val noData = "CUSTOMER INDICATED A PREFERENCE TO BE CONTACTED BY " +
                        contactMethodName.uppercase(Locale.getDefault())
                    // Uses the selection at the time the body is built; a Left selection or a
                    // missing value gives an empty add-on list.
                    val addOns = selectedAddOnsProcessor.value
                        ?.fold(
                            { emptyList<ServiceChoiceEnrollAddOnItem>() },
                            { serviceOfferings ->
                                serviceOfferings.map { serviceOffering ->
                                    ServiceChoiceEnrollAddOnItem(
                                        name = serviceOffering.description,
                                        price = serviceOffering.price ?: 0.0
                                    )
                                }.toMutableList()
                            }
                        )
                        ?: emptyList()

                    // Pairs the account id with the body. The address drops every character except
                    // letters, digits, spaces and hyphens, so "12 Main St., Apt #4" becomes "12
                    // Main St Apt 4", and a null customer gives an empty name.
                    account.id to ServiceChoiceEnrollBody(
                        ServiceChoiceEnrollBodyContent(
                            notes = noData,
                            name = customer?.customerName.orEmpty(),
                            address = "[^A-Za-z0-9 -]".toRegex()
                                .replace(account.displayAddress, ""),
                            city = account.cityName.orEmpty(),
                            state = account.state.orEmpty(),
                            zipCode = account.zipCode.orEmpty(),
                            accountNumber = account.number.formattedAccountNumber,
                            contactBy = contactMethodName,
                            email = email,
                            homePhone = phoneNumber,
                            serviceChoicePlan = plan.name,
                            addOns = addOns
                        )
                    )
                }
            )

            // A Left from building the body skips the enroll call; any error becomes
            // UIError.General, and success or error is emitted on showConfirmationScreen.
            disposables += scRequestBody
                .firstOrError()
                .flatMap { requestEither ->
                    requestEither.flatMapSingle { (accountId, serviceChoiceEnrollBody) ->
                        serviceChoiceDataStore.enrollEmailServiceChoice(accountId, serviceChoiceEnrollBody)
                    }
                }
                .map { submitResultEither ->
                    submitResultEither.mapLeft<UIError> { UIError.General }
                }
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy { uiEither ->
                    navigator.showConfirmationScreen.onNext(uiEither)
                }

            // Runs right after the request is subscribed, not after its result, so it is reported
            // whatever the outcome. A plan named "Repair Plus" is reported as "repair_plus", and a
            // plan error gives an empty name.
            val planName = planProcessor.value?.fold({ "" }, { it.name }) ?: ""
            analyticsReporter.trackServiceChoiceFinalEnroll(
                planName.replace(" ", "_").lowercase(Locale.getDefault())
            )
        }
    }
}
