/*
 * Drives the autopay enrollment flow by exposing screen state as Flowables of Either values and
 * turning user actions into navigator events. Account data, restriction, payment methods and
 * autopay status come from the data stores. The user's choices of bank account, amount and date,
 * and the confirmation text, live in BehaviorProcessors that the screen streams combine with the
 * loaded data; most of those streams fold a DataError.NoInternetConnection into UIError.NoInternet
 * and any other failure into UIError.General. Action methods usually take the first combined value
 * with firstOrError, run a data-store call or pick a branch, and then publish to a Navigator
 * processor. Where a later screen needs text, as with the confirmation lines, that text is stored
 * in autopayConfirmationParamsProcessor before the navigation event fires.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import arrow.core.Tuple4
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.makepayment.DatePickerConfig
import com.solretia.weenergies.screens.makepayment.PaymentAmount
import com.solretia.weenergies.screens.makepayment.PaymentAmountType
import com.solretia.weenergies.screens.makepayment.PaymentDate
import com.solretia.weenergies.screens.makepayment.PaymentDateType
import com.solretia.weenergies.screens.makepayment.PaymentItem
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.IneligibleDialogParams
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.UnenrollDialogParams
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.combine4
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.numericFormat
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Caps how many ineligibility reasons the dialog shows: with five reasons in the status, only the
 * first three reach the dialog text, while analytics still receives all five.
 */
const val MAX_AUTOPAY_INELIGIBILITY_REASONS = 3
/**
 * Two HTML line breaks followed by a bullet, the same sequence as the separator literal that
 * getIneligibleDialogParams passes to joinToString.
 */
private const val INELIGIBILITY_REASON_SEPARATOR = "<br><br>• "
/**
 * Bullet that starts the first reason, because the separator only adds bullets before the second
 * and later reasons.
 */
private const val INELIGIBILITY_REASON_PREFIX = "• "

/**
 * The constructor's data stores are the only data sources. The internal ones are read by helper
 * objects that receive this view model, such as UnenrollAndFetchSingle and DueDateFilter.
 */
class AutopayEnrollmentViewModel(
    private val analyticsReporter: AnalyticsReporter,
    internal val accountsDataStore: AccountsDataStore,
    private val paymentMethodsDataStore: PaymentMethodsDataStore,
    internal val paymentOptionsDataStore: PaymentOptionsDataStore,
    internal val transactionDataStore: TransactionDataStore,
    dateProvider: DateProvider,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<AutopayEnrollmentViewModel>() {

    /**
     * Selects update wording over enrollment wording in onDismissSchedulePaymentClick and
     * confirmationScheduledContent. Nothing in this class sets it, so the owning screen must set
     * it before those calls run.
     */
    var isUpdateProcess: Boolean = false

    /**
     * Holds one processor per navigation event; the view model only pushes values into them, and
     * fragments subscribe to them.
     */
    val navigator = Navigator()

    /**
     * Custom date from the date picker. It is a plain field rather than a stream, so
     * dateChooserValues only sees a change when paymentDateProcessor emits afterwards, and
     * setOtherDate relies on that order.
     */
    private var otherDate: LocalDate? = null

    /**
     * Bank account chosen for autopay. It has no default value, so any combineLatest over it, such
     * as selectedBankAccount or enrollInAutoPay, waits until initialPaymentMethod or
     * onPaymentMethodSelected has pushed a value. A success holding null means nothing is
     * selected.
     */
    private val autopayAccountProcessor: BehaviorProcessor<Either<DataError, AutopayBankAccount?>> = BehaviorProcessor.create()
    /**
     * Confirmation lines for the secondary confirmation screen. The unenroll and schedule actions
     * fill it before they emit showEnrollmentSecondaryConfirmationScreen, so the screen reads the
     * newest lines; with no default, confirmationParams stays silent until one of those actions
     * has run.
     */
    internal val autopayConfirmationParamsProcessor: BehaviorProcessor<Either<DataError, AutopayConfirmationParams>> = BehaviorProcessor.create()

    /**
     * Restriction flag for the selected account, cut to its first value by firstOrError and
     * registered through refresher.addSingle. autopayStatus, the carousel button text and the
     * carousel and unenroll actions are built on it.
     */
    private val isRestrictedAccount: Flowable<Either<DataError, Boolean>> =
        refresher.addSingle { accountsDataStore.isSelectedAccountRestricted().firstOrError() }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Selected account stream. isEnrolled, currentBillDueDate, the amount preselection in init and
     * actions such as onSchedulePaymentClick derive from it. Because properties initialize in
     * declaration order, it must stay above the initializers that map it.
     */
    private val currentAccount: Flowable<Either<DataError, Account>> =
        accountsDataStore.selectedAccount(loadingSpinnerViewModel)

    /**
     * True when the account reports automatic payment. It re-emits whenever currentAccount does,
     * so the labels that depend on enrollment follow account refreshes.
     */
    private val isEnrolled: Flowable<Either<DataError, Boolean>> =
        currentAccount.map { it.map(Account::isOnAutomaticPayment) }

    /**
     * Boolean that HasBankAccountsMapper derives from the payment methods. selectAutopayAccount
     * and selectedBankAccount branch on it.
     */
    private val hasBankAccounts: Flowable<Either<DataError, Boolean>> =
        refresher.addSingle { paymentMethodsDataStore.getPaymentMethods() }
            .map(HasBankAccountsMapper)
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * This is a getter, so each read builds a new chain. Every restriction value goes, together
     * with this view model, to AutopayStatusSelector; the selector is given only the successful
     * flag.
     */
    private val autopayStatus: Flowable<Either<DataError, AutopayStatus?>>
        get() = isRestrictedAccount
            .flatMapSingle { either -> either.flatMapSingle(onSuccess = AutopayStatusSelector(this)) }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Built once from the autopay status; NextBillDateSelector turns the status into the display
     * string used in the confirmation warnings. The unenroll and schedule paths read it with
     * firstOrError, so they get the value current at that moment.
     */
    internal val nextApplicableAutopayBillDate: Flowable<Either<DataError, String>> =
        autopayStatus.map { either -> either.map(NextBillDateSelector) }

    /**
     * Whether a scheduled autopay can be cancelled. CancelScheduledAutopayLookup looks it up for
     * each selected account id and CancelScheduledAutopayMapper reduces the result. It picks the
     * warning line on the unenroll and update confirmations.
     */
    private val canCancelScheduledAutopay: Flowable<Either<DataError, Boolean>> =
        accountsDataStore.getSelectedAccountId()
            .flatMapSingle { either ->
                either.flatMapSingle(onSuccess = CancelScheduledAutopayLookup(this))
            }
            .map(CancelScheduledAutopayMapper)
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Takes the first autopay status and picks the initial bank account from it; init pushes the
     * resulting value into autopayAccountProcessor once.
     */
    internal val initialPaymentMethod: Single<Either<DataError, AutopayBankAccount?>> =
        autopayStatus.firstOrError()
            .map { result ->
                // When no bank account is linked the selection stays null, which keeps the account
                // primary button disabled.
                result.map(InitialPaymentMethodSelector)
            }

    /**
     * Starts as a success holding null, so scheduleButtonEnabled reads false and
     * selectedPaymentAmount has a value before the account loads. init then replaces it with the
     * amount due.
     */
    private val paymentAmountProcessor: BehaviorProcessor<Either<DataError, PaymentAmount?>> =
        BehaviorProcessor.createDefault<Either<DataError, PaymentAmount?>>(null.dataModelSuccess)
    /**
     * Defaults to today with type TODAY, so currentDateSelection and dateChooserValues emit at
     * once. This date comes from its own dateProvider call, separate from the today field below.
     */
    private val paymentDateProcessor: BehaviorProcessor<Either<DataError, PaymentDate>> = BehaviorProcessor.createDefault(
        PaymentDate(dateProvider.currentDate(), PaymentDateType.TODAY).dataModelSuccess
    )

    /**
     * Due date of the account's last bill, or null when there is no last bill. A null makes
     * showDueDate false and makes onDateSelected do nothing for types other than TODAY.
     */
    private val currentBillDueDate: Flowable<Either<DataError, LocalDate?>> = currentAccount.map { result ->
        result.map {
            it.lastBill?.dueDate
        }
    }

    /**
     * Captured once, at construction. The date picker range, showDueDate, DueDateFilter,
     * onDateSelected for TODAY and the today entry of dateChooserValues all measure from it, so
     * they keep the construction day even if the flow stays open past midnight.
     */
    internal val today: LocalDate = dateProvider.currentDate()

    /**
     * Runs after the properties above are initialized, which it needs because it subscribes to
     * them. Every currentAccount emission resets the amount to the amount due and replaces any
     * amount the user picked; a failure is ignored and leaves the previous amount in place.
     */
    init {
        // Preselect the account's amount due as the payment amount
        disposables += currentAccount.subscribe { result ->
            when (result) {
                is Either.Right -> paymentAmountProcessor.onNext(
                    PaymentAmount(result.b.amountDue, PaymentAmountType.AMOUNT_DUE).dataModelSuccess
                )
                is Either.Left -> result.a
            }
        }
        // Seeds autopayAccountProcessor once with the initial selection. A Left is pushed too, so
        // accountPrimaryButtonEnabled and selectedBankAccount then report the failure.
        disposables += initialPaymentMethod.subscribeBy(onSuccess = {
            autopayAccountProcessor.onNext(it)
        })
        // Requests the first screen of the flow as soon as the view model is constructed.
        navigator.showInfoCarouselScreen.onNext(uiModelUnit)
    }

    /**
     * Display item for the chosen date. PaymentItemDateUiMapper converts each PaymentDate,
     * including the default of today, into UI form.
     */
    val paymentItemDate: Flowable<Either<UIError, PaymentItem>> = paymentDateProcessor.map(PaymentItemDateUiMapper)

    /**
     * Builds a new chain on each call; AccountNicknameFallback decides the string from the
     * account.
     */
    internal fun getAccountNickname(): Flowable<Either<DataError, String>> = currentAccount.map { result ->
        result.map { account ->
            AccountNicknameFallback(account)
        }
    }

    /**
     * Emits only after both autopayStatus and isEnrolled have emitted, and runs IneligibleCombiner
     * again on every new value of either. Being a function, it builds a fresh combination for each
     * caller.
     */
    private fun isIneligible(): Flowable<Either<DataError, Boolean>> = Flowable.combineLatest(
        autopayStatus,
        isEnrolled,
        Either.combine2 { zStatus: AutopayStatus?, zEnrolled: Boolean -> IneligibleCombiner(zStatus, zEnrolled) })

    /**
     * List of display messages from IneligibilityReasonsSelector; showUserIneligibleAlert takes
     * only its first value.
     */
    private fun getIneligibilityReasons(): Flowable<Either<DataError, List<DisplayMessage>>> = autopayStatus.map { result ->
        result.map(IneligibilityReasonsSelector)
    }

    /**
     * Icon and content-description resource ids for the header label, in that order. The stream
     * waits for both enrollment and eligibility, and EnrollmentLabelMapper converts any failure.
     */
    val enrollmentLabel: Flowable<Either<UIError, Pair<Int, Int>>> get() = Flowable.combineLatest(
        isEnrolled,
        isIneligible(),
        Either.combine2 { zEnrolled: Boolean, zIneligible: Boolean -> EnrollmentLabelIcons(zEnrolled, zIneligible) }
    ).map(EnrollmentLabelMapper)

    /**
     * The checks run in order, so restriction wins over everything else. A restricted account gets
     * increase-access text whether or not it is ineligible, and only unrestricted accounts reach
     * the ineligible and enrolled cases. Example: unrestricted, enrolled and ineligible gives
     * ineligible_check_reasons.
     */
    val infoCarouselPrimaryButton: Flowable<Either<UIError, StringResource>> get() = Flowable.combineLatest(
        isEnrolled,
        isRestrictedAccount,
        isIneligible(),
        Either.combine3 { isEnrolled: Boolean, isRestricted: Boolean, isIneligible: Boolean ->
            when {
                isRestricted && !isEnrolled -> StringResource(R.string.automatic_payment_info_increase_access_primary_action)
                isRestricted && isEnrolled -> StringResource(R.string.automatic_payment_info_increase_access_update_primary_action)
                isIneligible -> StringResource(R.string.ineligible_check_reasons)
                isEnrolled -> StringResource(R.string.enroll_in_electronic_bill)
                else -> StringResource(R.string.automatic_payment_info_primary_action)
            }
        }
    ).map { result ->
        result.fold(
            { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
            { it.uiModelSuccess }
        )
    }

    /**
     * The unenroll button is shown exactly when the account is enrolled.
     */
    val infoCarouselUnenrollButtonVisible: Flowable<Either<UIError, Boolean>> get() = isEnrolled.map { result ->
        result.fold(
            { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
            { it.uiModelSuccess }
        )
    }

    /**
     * Enroll text for an account that is not enrolled, close text for one that is.
     */
    val accountPrimaryButtonText: Flowable<Either<UIError, Int>> get() = isEnrolled.map { result ->
        result
            .map {
                when (it) {
                    false -> R.string.account_primary_action_enroll
                    true -> R.string.account_primary_action_close
                }
            }
            .fold(
                { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
                { it.uiModelSuccess }
            )
    }

    /**
     * Terms are shown only before enrollment: enrolled true gives false.
     */
    val accountTermsVisible: Flowable<Either<UIError, Boolean>> get() = isEnrolled.map { result ->
        result
            .map { !it }
            .fold(
                { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
                { it.uiModelSuccess }
            )
    }

    /**
     * Enabled once a bank account is selected. A success holding null, as set when no account is
     * linked or when onPaymentMethodSelected finds no match, gives false.
     */
    val accountPrimaryButtonEnabled: Flowable<Either<UIError, Boolean>> get() = autopayAccountProcessor.map { result ->
        result
            .map { it != null }
            .fold(
                { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
                { it.uiModelSuccess }
            )
    }

    /**
     * Waits for a selection and for hasBankAccounts. The flag becomes
     * BankAccountPaymentItemMapper's second argument, which with no selection picks choose wording
     * when accounts exist and add wording when none do.
     */
    val selectedBankAccount: Flowable<Either<UIError, PaymentItem>> get() = Flowable.combineLatest(
        autopayAccountProcessor,
        hasBankAccounts,
        Either.combine2 { paymentMethodIntent: AutopayBankAccount?, hasAccount: Boolean ->
            BankAccountPaymentItemMapper(paymentMethodIntent, hasAccount)
        }
    ).map { result ->
        result.fold(
            { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
            { it.uiModelSuccess }
        )
    }

    /**
     * True once any amount is set, including 0.0 from text with no digits; only the null default
     * gives false.
     */
    val scheduleButtonEnabled: Flowable<Either<UIError, Boolean>> get() = paymentAmountProcessor.map { result ->
        result
            .map { it != null }
            .fold(
                { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
                { it.uiModelSuccess }
            )
    }

    /**
     * Amount row item from SelectedAmountItem. It re-emits when either the amount or the account
     * changes, and it is wrapped by monitoredBy with the loading spinner model.
     */
    val selectedAmount: Flowable<Either<UIError, PaymentItem>> get() = Flowable.combineLatest(
        paymentAmountProcessor,
        currentAccount,
        Either.combine2 { selectedPaymentAmount: PaymentAmount?, selectedAccount: Account ->
            SelectedAmountItem(selectedPaymentAmount, selectedAccount)
        }
    ).map { result ->
        result.fold(
            { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
            { it.uiModelSuccess }
        )
    }.monitoredBy(loadingSpinnerViewModel)

    /**
     * Text for the amount-due row, which AmountDueTextMapper builds from the account.
     */
    val amountDueText: Flowable<Either<UIError, StringResource>> get() = currentAccount.map(AmountDueTextMapper)

    /**
     * With no amount chosen, MIN_AMOUNT_DUE is reported as the selection.
     */
    val selectedPaymentAmount: Flowable<Either<UIError, PaymentAmountType>> get() = paymentAmountProcessor.map { result ->
        result
            .map { it?.type ?: PaymentAmountType.MIN_AMOUNT_DUE }
            .fold(
                { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
                { it.uiModelSuccess }
            )
    }

    /**
     * Type of the chosen date: TODAY at start, then whatever onDateSelected or setOtherDate last
     * pushed.
     */
    val currentDateSelection: Flowable<Either<UIError, PaymentDateType>> get() = paymentDateProcessor.map { result ->
        result
            .map { it.type }
            .fold(
                { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
                { it.uiModelSuccess }
            )
    }

    /**
     * The PaymentDate value is ignored and serves only as a trigger to rebuild the triple, which
     * re-reads today, the bill due date and otherDate. A missing due date or custom date yields
     * StringResource.EMPTY in its slot.
     */
    val dateChooserValues: Flowable<Either<UIError, Triple<StringResource, StringResource, StringResource>>> get() {
        // Values for today, the current bill's due date and the custom date
        val result = Flowable.combineLatest(
            currentBillDueDate,
            paymentDateProcessor,
            Either.combine2 { date: LocalDate?, _: PaymentDate ->
                Triple(
                    StringResource.wrap(today.numericFormat()),
                    date?.let { StringResource.wrap(it.numericFormat()) } ?: StringResource.EMPTY,
                    otherDate?.let { StringResource.wrap(it.numericFormat()) } ?: StringResource.EMPTY
                )
            })
        return result.map { values ->
            values.fold(
                { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
                { it.uiModelSuccess }
            )
        }
    }

    /**
     * Shows the due-date option when the due date is today or later, because
     * plusDays(1).isAfter(today) equals dueDate >= today. With today as day 10, due day 10 plus 1
     * is 11, which is after 10, so true; due day 9 plus 1 is 10, which is not after 10, so false.
     */
    val showDueDate: Single<Either<UIError, Boolean>> get() = currentBillDueDate.firstOrError().map { result ->
        val showDueDate = result.map { dueDate ->
            dueDate != null && dueDate.plusDays(1).isAfter(today)
        }
        when (showDueDate) {
            is Either.Right -> showDueDate.b.uiModelSuccess
            is Either.Left -> {
                val error: UIError = UIError.General
                (if (showDueDate.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
            }
        }
    }

    /**
     * Emits nothing until an action has filled autopayConfirmationParamsProcessor. After that,
     * being a BehaviorProcessor, it replays the latest lines to each new subscriber.
     */
    val confirmationParams: Flowable<Either<UIError, AutopayConfirmationParams>> get() = autopayConfirmationParamsProcessor.map { result ->
        result.fold(
            { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
            { it.uiModelSuccess }
        )
    }

    /**
     * The second line shows only when secondaryGreen is not StringResource.EMPTY. All four places
     * in this class that build params pass EMPTY here, so with them the line stays hidden.
     */
    val confirmationLine2Visibility: Flowable<Either<UIError, Boolean>> get() = confirmationParams.map { result ->
        result.map { it.secondaryGreen != StringResource.EMPTY }
    }

    /**
     * The third line shows when primaryWarning is not EMPTY; unenrolling with canCancel false
     * leaves it EMPTY and so hides the line.
     */
    val confirmationLine3Visibility: Flowable<Either<UIError, Boolean>> get() = confirmationParams.map { result ->
        result.map { it.primaryWarning != StringResource.EMPTY }
    }

    /**
     * Only the first combined value is acted on. The branch runs inside the combiner as a side
     * effect, and since the lambda needs unwrapped values, a failure in any source means no
     * navigation at all.
     */
    fun onInfoCarouselNext() {
        disposables += Flowable.combineLatest(
            isEnrolled,
            isRestrictedAccount,
            isIneligible(),
            Either.combine3 { zEnrolled: Boolean, zRestricted: Boolean, zIneligible: Boolean ->
                when {
                    // Restricted and enrolled: only the dialog opens, with no tracking.
                    zRestricted && zEnrolled -> navigator.showIncreaseAccessDialog.onNext(uiModelUnit)
                    // Restricted and not enrolled: tracked as the start of an increase-access
                    // enrollment.
                    zRestricted && !zEnrolled -> {
                        analyticsReporter.trackIncreaseAccessBeginEnrollClick()
                        navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
                    }

                    // Reached only by unrestricted accounts, so an ineligible account never
                    // reaches the summary screen from here.
                    zIneligible -> showUserIneligibleAlert()
                    // Restriction is already ruled out above, so this branch fires for enrolled
                    // accounts and skips the begin-enroll tracking.
                    zEnrolled || zRestricted -> navigator.showBankAccountSummaryScreen.onNext(uiModelUnit)

                    else -> {
                        // Not enrolled, unrestricted and eligible: counted as a new enrollment
                        // start.
                        analyticsReporter.trackAutomaticPaymentBeginEnrollClick()
                        navigator.showBankAccountSummaryScreen.onNext(uiModelUnit)
                    }
                }
            })
            .firstOrError()
            .subscribe()
    }

    /**
     * A restricted account cannot unenroll and gets the increase-access dialog instead. The
     * nickname is read in the same combination for the dialog message.
     */
    fun onUnenrollClick() {
        disposables += Flowable.combineLatest(
            getAccountNickname(),
            isRestrictedAccount,
            Either.combine2 { zNickname: String, zRestricted: Boolean ->
                when {
                    zRestricted -> navigator.showIncreaseAccessDialog.onNext(uiModelUnit)
                    else -> {
                        analyticsReporter.trackAutomaticPaymentBeginUnenrollClick()
                        navigator.showUnenrollmentDialog.onNext(getUnenrollmentDialogParams(zNickname).uiModelSuccess)
                    }
                }
            })
            .firstOrError()
            .subscribe()
    }

    /**
     * Nothing happens when the dialog is declined.
     */
    fun unenrollmentDialogAction(confirmed: Boolean) {
        if (confirmed) {
            // Tracking runs before the request, so the click is counted even if unenrolling fails.
            analyticsReporter.trackAutomaticPaymentFinalUnenrollClick()
            // The next bill date is read before unenrollFromAutopay is called, so the warning line
            // uses the date from the status as it stood while still enrolled.
            disposables += Flowable.combineLatest(
                accountsDataStore.getSelectedAccountId(),
                canCancelScheduledAutopay,
                Either.combine2 { zAccountId: String, zCanCancel: Boolean ->
                    Pair(zAccountId, zCanCancel)
                })
                .firstOrError()
                .flatMap { result ->
                    result.flatMapSingle { (accountId, canCancel) ->
                        nextApplicableAutopayBillDate.firstOrError().flatMap { nextBillDate ->
                            nextBillDate.flatMapSingle { date ->
                                paymentOptionsDataStore.unenrollFromAutopay(accountId, canCancel).map { unenrollResult ->
                                    unenrollResult.map { Tuple4<Any, String, Boolean, String>(it, accountId, canCancel, date) }
                                }
                            }
                        }
                    }
                }
                .map { result ->
                    result.map { (_, _, canCancel, nextBillDate) ->
                        AutopayConfirmationParams(
                            primaryGreen = StringResource(R.string.automatic_payment_unenroll_confirmation_line_1),
                            secondaryGreen = StringResource.EMPTY,
                            primaryWarning = if (canCancel) {
                                // Adds a warning with the next bill date only when a scheduled
                                // autopay can be cancelled. Otherwise there is no warning line,
                                // and confirmationLine3Visibility hides it.
                                StringResource(R.string.automatic_payment_unenroll_confirmation_warning_line, nextBillDate)
                            } else {
                                StringResource.EMPTY
                            },
                            secondaryWarning = StringResource.EMPTY
                        )
                    }
                        .fold(
                            { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
                            { it.uiModelSuccess }
                        )
                }
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy(onSuccess = { result ->
                    when (result) {
                        is Either.Right -> {
                            // The lines are stored before the navigation event, so the
                            // confirmation screen finds them when it subscribes to
                            // confirmationParams. On failure, whatever UIError the fold produced,
                            // the screen gets UIError.AutopayUnenrollError instead.
                            autopayConfirmationParamsProcessor.onNext(result.b.dataModelSuccess)
                            navigator.showEnrollmentSecondaryConfirmationScreen.onNext(uiModelUnit)
                        }
                        is Either.Left -> navigator.showEnrollmentSecondaryConfirmationScreen.onNext(UIError.AutopayUnenrollError.uiModelError)
                    }
                })
        }
    }

    /**
     * Only a positive answer opens the increase-access screen; declining does nothing.
     */
    fun increaseAccessDialogAction(increaseAccess: Boolean) {
        if (increaseAccess) navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
    }

    fun onTermsAndConditionsClicked() {
        navigator.showAutopayTermsScreen.onNext(uiModelUnit)
    }

    /**
     * Takes the first combined value. A Left in any source sends the add-account screen a General
     * error instead.
     */
    fun selectAutopayAccount() {
        disposables += Flowable.combineLatest(
            hasBankAccounts,
            autopayAccountProcessor,
            currentAccount,
            Either.combine3 { zHasAccounts: Boolean, zAccountPaymentMethod: AutopayBankAccount?, zAccount: Account ->
                Triple(zHasAccounts, zAccountPaymentMethod, zAccount)
            })
            .firstOrError()
            .subscribeBy(onSuccess = { result ->
                when (result) {
                    is Either.Right -> {
                        val (hasAccounts, paymentMethod, account) = result.b
                        // The add-account screen opens only when there is no bank account on file
                        // and nothing is selected; if either exists, the selection screen opens
                        // for the account id.
                        if (!hasAccounts && paymentMethod == null) {
                            navigator.showAddBankAccountScreen.onNext(uiModelUnit)
                        } else {
                            navigator.showBankAccountSelectionScreen.onNext(account.id.uiModelSuccess)
                        }
                    }
                    is Either.Left -> navigator.showAddBankAccountScreen.onNext(UIError.General.uiModelError)
                }
            })
    }

    /**
     * The parameter is matched against payment method ids in methods.cards. With no match, or a
     * null cards list, a success holding null is pushed, which clears the selection and disables
     * the account button.
     */
    fun onPaymentMethodSelected(accountId: String) {
        disposables += paymentMethodsDataStore.getPaymentMethods()
            .flatMap { result ->
                result.flatMapSingle { methods ->
                    val matchingMethod = methods.cards?.find { it.id == accountId }
                    // asAutopayAccount asserts a non-null card type and routing number, so a
                    // matching method that lacks either one throws here.
                    Single.just(matchingMethod?.asAutopayAccount().dataModelSuccess)
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {
                autopayAccountProcessor.onNext(it)
            })
    }

    /**
     * Pairs the cancellable-autopay flag with isUpdate. When both are true,
     * isPAScheduledWithSchedule is raised; any other pair builds and shows the update
     * confirmation, even when isUpdate is false. A Left does nothing.
     */
    fun verifyAPScheduledWithSchedule(isUpdate: Boolean) {
        disposables += Flowable.combineLatest(
            canCancelScheduledAutopay,
            Flowable.just(isUpdate.dataModelSuccess),
            Either.combine2 { r1: Boolean, r2: Boolean ->
                r1 to r2
            }
        ).firstOrError()
            .subscribeBy(onSuccess = { result ->
                when (result) {
                    is Either.Right -> {
                        // isCanceled holds the can-cancel flag from canCancelScheduledAutopay.
                        val (isCanceled, isUpdateSelected) = result.b
                        if (isCanceled && isUpdateSelected) {
                            navigator.isPAScheduledWithSchedule.onNext(uiModelUnit)
                        } else {
                            onDismissSchedulePaymentOnUpdateConfirmationParams()
                        }
                    }
                    is Either.Left -> result.a
                }
            })
    }

    /**
     * After a method is added, reopens the selection screen for the account; a failure does
     * nothing.
     */
    fun onPaymentMethodAdded() {
        disposables += currentAccount.firstOrError().subscribeBy(onSuccess = { result ->
            when (result) {
                is Either.Right -> navigator.showBankAccountSelectionScreen.onNext(result.b.id.uiModelSuccess)
                is Either.Left -> result.a
            }
        })
    }

    /**
     * An account that is already enrolled leaves the flow; any other account enrolls now. A failed
     * enrollment read does nothing.
     */
    fun onAutopayAccountNext() {
        disposables += isEnrolled
            .firstOrError()
            .subscribeBy(onSuccess = { result ->
                when (result) {
                    is Either.Right -> {
                        when (result.b) {
                            true -> navigator.exitEnrollmentFlow.onNext(uiModelUnit)
                            else -> enrollInAutoPay()
                        }
                    }
                    is Either.Left -> result.a
                }
            })
    }

    /**
     * The dialog gets the reasons' text, cut to three by getIneligibleDialogParams; analytics gets
     * the whole DisplayMessage list.
     */
    private fun showUserIneligibleAlert() {
        disposables += getIneligibilityReasons()
            .firstOrError()
            .subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        val reasons = result.b
                        navigator.showIneligibleDialog.onNext(getIneligibleDialogParams(reasons.map { it.text }).uiModelSuccess)
                        analyticsReporter.trackAutomaticPaymentEnrollmentIneligibility(reasons)
                    }
                    is Either.Left -> result.a
                }
            }
    }

    /**
     * Tracking comes first, so a final enroll click is counted even if the request fails.
     */
    private fun enrollInAutoPay() {
        analyticsReporter.trackAutomaticPaymentFinalEnrollClick()
        // Waits for an account id and a selection value, which may be a success holding null. The
        // pair, together with this view model, goes to EnrollInAutoPayRequest, and the mapped
        // result, success or error, goes to the confirmation screen.
        disposables += Flowable.combineLatest(
            accountsDataStore.getSelectedAccountId(),
            autopayAccountProcessor,
            Either.combine2 { zAccountId: String, zAccount: AutopayBankAccount? ->
                Pair(zAccountId, zAccount)
            })
            .firstOrError()
            .flatMap { result ->
                result.flatMapSingle(onSuccess = EnrollInAutoPayRequest(this))
            }
            .map(EnrollInAutoPayResultMapper)
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {
                navigator.showEnrollmentConfirmationScreen.onNext(it)
            })
    }

    /**
     * Presets the amount dialog. OTHER_AMOUNT passes its stored amount, while any other type or no
     * amount passes 0.0; a Left opens nothing.
     */
    fun launchAmountSelectorDialog() {
        disposables += paymentAmountProcessor
            .firstOrError()
            .subscribeBy(onSuccess = {
                when (it) {
                    is Either.Right -> {
                        it.b?.let { amount ->
                            if (amount.type == PaymentAmountType.OTHER_AMOUNT) navigator.showAmountChooserDialog.onNext(amount.amount.uiModelSuccess)
                            else navigator.showAmountChooserDialog.onNext(0.0.uiModelSuccess)
                        } ?: run {
                            navigator.showAmountChooserDialog.onNext(0.0.uiModelSuccess)
                        }
                    }
                    is Either.Left -> it.a
                }
            })
    }

    /**
     * Turns typed text into an amount by keeping only digits and reading them as cents, so the
     * text must carry both cent digits. For example, "$12.34" gives 1234 / 100 = 12.34, "12" gives
     * 0.12, and text with no digits gives 0.0. A 0.0 amount is still stored, and it still enables
     * scheduling.
     */
    fun setPaymentAmountOption(amountText: String, type: PaymentAmountType, dismissDialog: Boolean = true) {
        val filteredText = amountText.filter { it.isDigit() }
        val amount = when {
            filteredText.isNotEmpty() -> filteredText.toDouble() / 100
            else -> 0.0
        }

        paymentAmountProcessor.onNext(
            PaymentAmount(amount, type).dataModelSuccess
        )

        // With dismissDialog false, the chooser stays open after the amount is updated.
        if (dismissDialog) navigator.exitDialogChooser.onNext(uiModelUnit)
    }

    fun launchDateSelectorDialog() {
        navigator.showDateChooserDialog.onNext(uiModelUnit)
    }

    /**
     * Opens on the custom date if one is set, otherwise on today, and limits picks to the range
     * from today to 120 days after it.
     */
    fun launchDatePickerDialog() {
        navigator.showDatePicker.onNext(
            DatePickerConfig(
                selectedDate = otherDate ?: today,
                minDate = today,
                maxDate = today.plusDays(120)
            ).uiModelSuccess
        )
    }

    /**
     * TODAY is set at once from the construction-time date; every other type is looked up as the
     * current bill's due date.
     */
    fun onDateSelected(dateType: PaymentDateType) {
        if (dateType == PaymentDateType.TODAY) {
            paymentDateProcessor.onNext(PaymentDate(today, dateType).dataModelSuccess)
            navigator.exitDialogChooser.onNext(uiModelUnit)
            return
        }

        // If the account has no bill due date, the success holds null and nothing happens, so the
        // dialog stays open; a Left does the same.
        disposables += currentBillDueDate
            .firstOrError()
            .subscribeBy(onSuccess = { result ->
                when (result) {
                    is Either.Right -> {
                        result.b?.let {
                            paymentDateProcessor.onNext(PaymentDate(it, dateType).dataModelSuccess)
                            navigator.exitDialogChooser.onNext(uiModelUnit)
                        }
                    }
                    is Either.Left -> result.a
                }
            })
    }

    /**
     * otherDate is assigned before the emission below, so dateChooserValues, which that emission
     * triggers, reads the new date. A null only clears the field: the chosen date, its type and
     * the dialog all stay as they were.
     */
    fun setOtherDate(date: LocalDate?) {
        otherDate = date

        date?.let {
            paymentDateProcessor.onNext(PaymentDate(it, PaymentDateType.OTHER_DATE).dataModelSuccess)
            navigator.exitDialogChooser.onNext(uiModelUnit)
        }
    }

    /**
     * Only the manage choice reopens account selection.
     */
    fun invalidBankAccountDialogAction(manageBankAccountClicked: Boolean) {
        if (manageBankAccountClicked) selectAutopayAccount()
    }

    /**
     * Schedules a payment with the selected account, amount and date. It then stores confirmation
     * lines that carry the next bill date and opens the secondary confirmation screen with either
     * Unit or the mapped error.
     */
    fun schedulePayment() {
        // combineLatest waits until all four sources have emitted. Only the first combined value
        // is scheduled: a payment re-broadcasts the account, so the sources emit again.
        val data = Flowable.combineLatest(
            autopayAccountProcessor,
            paymentAmountProcessor,
            paymentDateProcessor,
            currentAccount,
            Either.combine4 { zAutopayAccount: AutopayBankAccount?, zPaymentAmount: PaymentAmount?, zPaymentDate: PaymentDate, zAccount: Account ->
                Tuple4(zAutopayAccount, zPaymentAmount, zPaymentDate, zAccount)
            }
        )
        // SchedulePaymentCall receives the tuple only on success, with a null account or amount
        // passed as they stand. Its result is then joined with the next bill date so the warning
        // line can show it; a Left from scheduling skips the date lambda and becomes the screen's
        // error.
        val schedule = data.take(1).flatMap { result ->
            result.flatMapSingle(onSuccess = SchedulePaymentCall(this))
                .toFlowable()
                .flatMap { schedulingResult ->
                    Flowable.combineLatest(
                        Flowable.just(schedulingResult),
                        nextApplicableAutopayBillDate,
                        Either.combine2 { _: Any?, nextBillDate: String -> nextBillDate }
                    )
                }
                .map { scheduled ->
                    scheduled.map { nextBillDate ->
                        autopayConfirmationParamsProcessor.onNext(
                            AutopayConfirmationParams(
                                primaryGreen = StringResource(R.string.schedule_payment_confirmation_line1),
                                secondaryGreen = StringResource.EMPTY,
                                primaryWarning = StringResource(R.string.schedule_payment_confirmation_line2, nextBillDate),
                                secondaryWarning = StringResource.EMPTY
                            ).dataModelSuccess
                        )
                    }
                        .fold(
                            { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
                            { it.uiModelSuccess }
                        )
                }
        }
        // firstOrError turns the flow into a single navigation. The confirmation lines were
        // already stored in the map step above, before this emission.
        disposables += schedule.firstOrError()
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {
                navigator.showEnrollmentSecondaryConfirmationScreen.onNext(it)
            })
    }

    /**
     * Picks update or enrollment confirmation lines according to isUpdateProcess; both paths then
     * show the secondary confirmation screen.
     */
    fun onDismissSchedulePaymentClick() {
        if (this.isUpdateProcess) {
            onDismissSchedulePaymentOnUpdateConfirmationParams()
        } else {
            onDismissSchedulePaymentOnEnrollConfirmationParams()
        }
    }

    /**
     * canCancel true gives a warning with the next bill date, and false gives the plain update
     * line. The lines are stored inside the combiner. The screen then opens with Unit whatever the
     * combined result, so after a failure the stored lines stay as they were.
     */
    private fun onDismissSchedulePaymentOnUpdateConfirmationParams() {
        disposables += Flowable.combineLatest(
            getAccountNickname(),
            nextApplicableAutopayBillDate,
            canCancelScheduledAutopay,
            Either.combine3 { _: String, nextBillDueDate: String, canCancel: Boolean ->
                val infoLine1 = when (canCancel) {
                    true ->
                        StringResource(
                            R.string.automatic_payment_update_confirmation_warnning_line1,
                            nextBillDueDate
                        )
                    false ->
                        StringResource(R.string.automatic_payment_update_confirmation_line_1)
                }

                autopayConfirmationParamsProcessor.onNext(
                    AutopayConfirmationParams(
                        primaryGreen = StringResource(R.string.automatic_payment_update_confirmation_header),
                        secondaryGreen = StringResource.EMPTY,
                        primaryWarning = infoLine1,
                        secondaryWarning = StringResource(R.string.automatic_payment_update_confirmation_line_2)
                    ).dataModelSuccess
                )
            })
            .firstOrError()
            .subscribeBy(onSuccess = {
                navigator.showEnrollmentSecondaryConfirmationScreen.onNext(uiModelUnit)
            })
    }

    /**
     * The nickname goes into the first line and the next bill date into the warning. As with the
     * update version, the screen opens with Unit whatever the combined result.
     */
    private fun onDismissSchedulePaymentOnEnrollConfirmationParams() {
        disposables += Flowable.combineLatest(
            getAccountNickname(),
            nextApplicableAutopayBillDate,
            Either.combine2 { nickname: String, nextBillDueDate: String ->
                autopayConfirmationParamsProcessor.onNext(
                    AutopayConfirmationParams(
                        primaryGreen = StringResource(R.string.automatic_payment_enroll_confirmation_line_1, nickname),
                        secondaryGreen = StringResource.EMPTY,
                        primaryWarning = StringResource(R.string.automatic_payment_enroll_confirmation_line_3, nextBillDueDate),
                        secondaryWarning = StringResource(R.string.automatic_payment_enroll_confirmation_line_4)
                    ).dataModelSuccess
                )
            })
            .firstOrError()
            .subscribeBy(onSuccess = {
                navigator.showEnrollmentSecondaryConfirmationScreen.onNext(uiModelUnit)
            })
    }

    fun onFinishedEnrolling() {
        navigator.exitEnrollmentFlow.onNext(uiModelUnit)
    }

    /**
     * Opens the payment screen for the account id; a failure does nothing.
     */
    fun onSchedulePaymentClick() {
        disposables += currentAccount
            .firstOrError()
            .subscribeBy(onSuccess = { result ->
                when (result) {
                    is Either.Right -> navigator.showPaymentScreen.onNext(result.b.id.uiModelSuccess)
                    is Either.Left -> result.a
                }
            })
    }

    /**
     * The argument order matches how the fragment uses it: title, message with the nickname, then
     * the negative (cancel) and positive (confirm) button texts.
     */
    private fun getUnenrollmentDialogParams(nickname: String): UnenrollDialogParams = UnenrollDialogParams(
        StringResource(R.string.automatic_payment_unenrollment_dialog_title),
        StringResource(R.string.automatic_payment_unenrollment_dialog_message, nickname),
        StringResource(R.string.automatic_payment_unenrollment_dialog_cancel),
        StringResource(R.string.automatic_payment_unenrollment_dialog_confirm)
    )

    /**
     * Joins at most three reasons into one text: ["A","B","C","D"] gives "• A<br><br>• B<br><br>•
     * C", and an empty list gives only the bullet prefix.
     */
    private fun getIneligibleDialogParams(reasons: List<String>): IneligibleDialogParams {
        val topThreeReasons = reasons.take(MAX_AUTOPAY_INELIGIBILITY_REASONS)
        val reasonsText = topThreeReasons.joinToString(separator = "<br><br>\u2022 ", prefix = "\u2022 ")
        return IneligibleDialogParams(
            StringResource(R.string.ineligible_autopay_dialog_title),
            reasonsText.asResource,
            StringResource(0),
            StringResource(R.string.dismiss)
        )
    }

    /**
     * A member extension, so it can only be called with this view model in scope. cardType and
     * routingNumber must be non-null, or the !! throws.
     */
    internal fun PaymentMethod.asAutopayAccount(): AutopayBankAccount {
        return AutopayBankAccount(
            id = id,
            accountNickname = nickname,
            accountType = cardType!!,
            accountNumber = number,
            routingNumber = routingNumber!!
        )
    }

    /**
     * Enrollment wording; the content line names the account through AccountNicknameFallback.
     */
    private fun getConfirmationEnrollContent(): Single<Either<UIError, ConfirmationSchedule>> = currentAccount.firstOrError()
        .map { result ->
            result.map {
                ConfirmationSchedule(
                    StringResource(R.string.automatic_payment_enroll_confirmation_header),
                    StringResource(R.string.automatic_payment_enroll_confirmation_content, AccountNicknameFallback(it))
                )
            }
                .fold(
                    { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
                    { it.uiModelSuccess }
                )
        }
        .monitoredBy(loadingSpinnerViewModel)

    /**
     * The update wording is fixed and needs no data, while the enrollment wording waits for the
     * account.
     */
    val confirmationScheduledContent: Single<Either<UIError, ConfirmationSchedule>> get() {
        return if (isUpdateProcess) {
            Single.just(ConfirmationSchedule(
                StringResource(R.string.automatic_payment_update_confirmation_header),
                StringResource(R.string.automatic_payment_update_confirmation_content)
            ).uiModelSuccess)
        } else {
            getConfirmationEnrollContent()
        }
    }

    /**
     * One processor per navigation event. Each payload is what the screen needs, such as the
     * account id for the selection and payment screens, or 0.0 or the stored amount for the amount
     * dialog.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showInfoCarouselScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showBankAccountSummaryScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showAddBankAccountScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showBankAccountSelectionScreen = NavigatorProcessor.create<Either<UIError, String>>()
        val showAutopayTermsScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showUnenrollmentDialog = NavigatorProcessor.create<Either<UIError, UnenrollDialogParams>>()
        val showEnrollmentConfirmationScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showEnrollmentSecondaryConfirmationScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showPhoneNumberModal = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
        val exitEnrollmentFlow = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showPaymentScreen = NavigatorProcessor.create<Either<UIError, String>>()
        val showAmountChooserDialog = NavigatorProcessor.create<Either<UIError, Double>>()
        val showDateChooserDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showDatePicker = NavigatorProcessor.create<Either<UIError, DatePickerConfig>>()
        val exitDialogChooser = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showIncreaseAccessDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showIncreaseAccessScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showIneligibleDialog = NavigatorProcessor.create<Either<UIError, IneligibleDialogParams>>()
        /**
         * Raised by verifyAPScheduledWithSchedule when a scheduled autopay can be cancelled and
         * the user is updating.
         */
        val isPAScheduledWithSchedule = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
