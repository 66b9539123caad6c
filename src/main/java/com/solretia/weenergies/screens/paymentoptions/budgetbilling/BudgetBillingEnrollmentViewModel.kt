/*
 * Drives the budget billing enrollment flow across the info carousel, budget calculation, terms,
 * confirmation and the unenroll, ineligible and increase-access dialogs. Data comes from the
 * account, payment options and profile data stores as Flowables of Either, and each screen-facing
 * stream maps its error side to a UIError. Each user action takes the first value its source
 * streams produce, decides the next step, and pushes an event onto a Navigator processor that the
 * fragments observe. The shared state is budgetBillingStatus, isEnrolled and termsAccepted. init
 * starts the status fetch and queues the carousel event before any screen subscribes.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import androidx.annotation.VisibleForTesting

private const val INELIGIBILITY_REASON_PREFIX = "\u2022 "

/**
 * The separator is two HTML break tags followed by the prefix, so each joined reason starts a new
 * bulleted paragraph.
 */
private const val INELIGIBILITY_REASON_SEPARATOR = "<br><br>$INELIGIBILITY_REASON_PREFIX"

/**
 * Caps how many reasons the ineligible dialog lists, while analytics still receives the full list.
 */
@VisibleForTesting
internal const val MAX_BB_INELIGIBILITY_REASONS = 3

class BudgetBillingEnrollmentViewModel(
    internal val analyticsReporter: AnalyticsReporter,
    private val accountsDataStore: AccountsDataStore,
    internal val paymentOptionsDataStore: PaymentOptionsDataStore,
    private val profileDataStore: ProfileDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<BudgetBillingEnrollmentViewModel>() {

    /**
     * This is the event hub the screens observe, and each navigation action in this class ends by
     * pushing onto one of its processors.
     */
    val navigator = Navigator()

    /**
     * The restriction flag is registered with refresher as a Single, and firstOrError takes only
     * the first value per trigger. The spinner shows while it is pending.
     */
    private val isRestrictedAccount: Flowable<Either<DataError, Boolean>> =
        refresher.addSingle { accountsDataStore.isSelectedAccountRestricted().firstOrError() }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Source for isEnrolled, the unenroll dialog nickname and the confirmation header.
     */
    private val currentAccount: Flowable<Either<DataError, Account>> =
        accountsDataStore.selectedAccount(loadingSpinnerViewModel)

    /**
     * Each selected-account-id result is turned into a status request for that id. The stream
     * feeds ineligibility, reasons, amount, terms text, begin date and the enroll request.
     */
    private val budgetBillingStatus: Flowable<Either<DataError, BudgetBillingStatus>> =
        accountsDataStore.selectedAccountId
            .flatMapSingle {
                it.flatMapSingle { accountId ->
                    paymentOptionsDataStore.getBudgetBillingStatus(accountId)
                }
            }

    /**
     * An account error passes through unchanged, and only a loaded account yields its
     * isOnBudgetBilling flag.
     */
    private val isEnrolled: Flowable<Either<DataError, Boolean>> = currentAccount
        .map { account -> account.map { it.isOnBudgetBilling } }

    /**
     * Starts as false so the enroll button begins disabled. BehaviorProcessor replays the latest
     * value to each new subscriber, and toSerialized allows onNext from any thread.
     */
    private val termsAccepted: FlowableProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess).toSerialized()

    init {
        // Subscribing here starts the status fetch with the spinner up as soon as the view model
        // exists, and the disposable is held in disposables.
        disposables += budgetBillingStatus.monitoredBy(loadingSpinnerViewModel).subscribe()
        navigator.showInfoCarouselScreen.onNext(uiModelUnit)
    }

    // Display Info Carousel

    private fun isIneligible(): Flowable<Either<DataError, Boolean>> =
        Flowable.combineLatest(
            budgetBillingStatus,
            isEnrolled,
            Either.combine2 { status: BudgetBillingStatus, enrolled: Boolean ->
                !enrolled && IsIneligibleCheck(status, enrolled)
            })

    /**
     * Read once per ineligible tap, by showUserIneligibleAlert.
     */
    private fun getIneligibilityReasons(): Flowable<Either<DataError, List<DisplayMessage>>> =
        budgetBillingStatus.map(IneligibilityReasonsEitherLambda)

    private fun getBudgetBeginDate(): Flowable<Either<DataError, String>> =
        budgetBillingStatus.map(BudgetBeginDateEitherLambda)

    /**
     * This is a Single, so confirmationBody converts it with toFlowable and gets one email per
     * subscription.
     */
    private fun getUserEmail(): Single<Either<DataError, String>> = profileDataStore.getEmail()

    /**
     * A lost connection becomes UIError.NoInternet; every other data error becomes UIError.General.
     */
    val accountNickname: Flowable<Either<UIError, String>> get() =
        currentAccount.map(AccountNicknameEitherLambda)

    /**
     * Like every get() property here, each read builds a new chain, so the fragment wraps it in
     * Flowable.defer and stores it under a key. The pair's first value is the badge image and the
     * second the content-description string.
     */
    val statusLabel: Flowable<Either<UIError, Pair<Int, Int>>> get() =
        Flowable.combineLatest(
            isEnrolled,
            isIneligible(),
            Either.combine2 { enrolled: Boolean, ineligible: Boolean -> StatusLabelPair(enrolled, ineligible) }
        ).map(StatusLabelResult)

    val budgetBillingAmount: Flowable<Either<UIError, StringResource>> get() =
        budgetBillingStatus.map(BudgetBillingAmountEitherLambda)

    /**
     * The priority order matches onInfoCarouselNext, so the label names the action a tap takes.
     * Any data error becomes UIError.General.
     */
    val infoCarouselButtonText: Flowable<Either<UIError, StringResource>> get() =
        Flowable.combineLatest(
            isEnrolled,
            isRestrictedAccount,
            isIneligible(),
            Either.combine3 { enrolled: Boolean, restricted: Boolean, ineligible: Boolean ->
                when {
                    // Restriction wins over everything, so a restricted enrolled account shows the
                    // increase-access text rather than unenroll.
                    restricted -> StringResource(R.string.budget_billing_increase_access)
                    enrolled -> StringResource(R.string.budget_billing_unenroll)
                    // Reached only for accounts that are not enrolled, since isIneligible is false
                    // whenever enrolled is true.
                    ineligible -> StringResource(R.string.budget_billing_check_eligibility)
                    else -> StringResource(R.string.budget_billing_enroll)
                }
            }).map { it.mapLeft { UIError.General } }

    /**
     * Decides once, from the first value after all three streams have emitted. firstOrError then
     * ends the subscription, so one tap triggers one action.
     */
    fun onInfoCarouselNext() {
        disposables += Flowable.combineLatest(
            isEnrolled,
            isRestrictedAccount,
            isIneligible(),
            Either.combine3 { enrolled: Boolean, restricted: Boolean, ineligible: Boolean ->
                when {
                    // A restricted enrolled account only gets a dialog, and accepting it goes
                    // through increaseAccessDialogAction.
                    restricted && enrolled -> navigator.showIncreaseAccessDialog.onNext(uiModelUnit)
                    // A restricted account that is not enrolled skips the dialog and opens the
                    // increase-access screen directly.
                    restricted && !enrolled -> {
                        analyticsReporter.trackIncreaseAccessBeginEnrollClick()
                        navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
                    }
                    // isIneligible already includes !enrolled, so this branch and the enrolled
                    // branch never both apply.
                    ineligible -> showUserIneligibleAlert()
                    // Enrolled and eligible accounts both reach the calculation screen, and only
                    // the tracked analytics event differs.
                    enrolled -> {
                        analyticsReporter.trackBudgetBillingBeginUnenrollClick()
                        navigator.showBudgetCalculationScreen.onNext(uiModelUnit)
                    }
                    else -> {
                        analyticsReporter.trackBudgetBillingBeginEnrollClick()
                        navigator.showBudgetCalculationScreen.onNext(uiModelUnit)
                    }
                }
            }).firstOrError().subscribe()
    }

    // Display Calculation Amount

    val calculationButtonText: Flowable<Either<UIError, StringResource>> get() =
        isEnrolled.map {
            // Enrolled accounts see the unenroll text and all others see enroll.
            it.map { enrolled ->
                StringResource(if (enrolled) R.string.budget_billing_unenroll else R.string.budget_billing_enroll)
            }.mapLeft { UIError.General }
        }

    /**
     * Uses the first enrollment value. A Left result runs nothing, so an error causes no
     * navigation.
     */
    fun onEnrollmentCalculationNext() {
        disposables += isEnrolled.firstOrError().subscribe { result ->
            result.map { enrolled ->
                if (enrolled) {
                    // An enrolled account confirms unenrolling in a dialog instead of going on to
                    // terms.
                    showUnenrollDialog()
                } else {
                    navigator.showBudgetBillingTermsScreen.onNext(uiModelUnit)
                }
            }
        }
    }

    fun onCalculationTooltipClick() {
        navigator.showBudgetCalculationTooltipScreen.onNext(uiModelUnit)
    }

    // Display Terms

    val termsBBCalculationParagraph: Flowable<Either<UIError, StringResource>> get() =
        budgetBillingStatus.map(TermsParagraphResult)

    /**
     * Each checkbox change is pushed as a success, so termsAccepted only ever holds success
     * values.
     */
    fun onTermsCheckboxChecked(isChecked: Boolean) {
        termsAccepted.onNext(isChecked.dataModelSuccess)
    }

    /**
     * The enabled state is the latest checkbox value, which is false until the first check.
     */
    val termsEnrollButtonEnabled: Flowable<Either<UIError, Boolean>> get() =
        termsAccepted.map { it.mapLeft { UIError.General } }

    fun onBudgetBillingTermsNext() {
        // Tracked before the request, so it counts taps whether or not enrollment succeeds.
        analyticsReporter.trackBudgetBillingFinalEnrollClick()
        // zip pairs the first account id with the first status, and firstOrError sends exactly one
        // enrollment request per tap using that status's calculated budget amount.
        disposables += Flowable.zip(
            accountsDataStore.selectedAccountId,
            budgetBillingStatus,
            Either.combine2 { accountId: String, status: BudgetBillingStatus ->
                TermsNextPair(accountId, status)
            }).firstOrError()
            .flatMap { it.flatMapSingle(onSuccess = TermsNextEnroll(this)) }
            .map(TermsNextResult)
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy { navigator.showEnrollmentConfirmationScreen.onNext(it) }
    }

    // Display EnrollmentConfirmation

    val confirmationHeader: Flowable<Either<UIError, StringResource>> get() =
        currentAccount.map(ConfirmationHeaderEitherLambda)

    /**
     * Emits once both the begin date and the email have arrived, with the spinner shown while
     * either is pending.
     */
    val confirmationBody: Flowable<Either<UIError, StringResource>> get() =
        Flowable.combineLatest(
            getBudgetBeginDate(),
            getUserEmail().toFlowable(),
            Either.combine2 { date: String, email: String -> ConfirmationBodyLambda(date, email) }
        ).map(ConfirmationBodyEitherLambda).monitoredBy(loadingSpinnerViewModel)

    fun onFinishedEnrollingNext() {
        // Same exit event that a finished unenroll sends.
        navigator.exitEnrollmentFlow.onNext(uiModelUnit)
    }

    private fun showUserIneligibleAlert() {
        // The dialog gets the reason texts capped by getIneligibleDialogParams, while analytics
        // gets the full DisplayMessage list. An error result shows nothing.
        disposables += getIneligibilityReasons().firstOrError().subscribe { result ->
            result.map { reasons ->
                val displayReasons = reasons.map { it.text }
                navigator.showIneligibleDialog.onNext(getIneligibleDialogParams(displayReasons).uiModelSuccess)
                analyticsReporter.trackBudgetBillingEnrollmentIneligibility(reasons)
            }
        }
    }

    /**
     * Cancelling does nothing. Confirming tracks the click, takes the first selected account id
     * and unenrolls it.
     */
    fun unenrollDialogAction(confirmed: Boolean) {
        if (confirmed) {
            analyticsReporter.trackBudgetBillingFinalUnenrollClick()
            disposables += accountsDataStore.selectedAccountId
                .firstOrError()
                .flatMap { account -> account.flatMapSingle(onSuccess = UnenrollDialogAccount(this)) }
                .map(BudgetBillingUnenrollResultMapper)
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy {
                    // Both outcomes leave the flow; a failure arrives as UIError.BudgetBillingUnenrollError.
                    navigator.exitEnrollmentFlow.onNext(it)
                }
        }
    }

    fun increaseAccessDialogAction(increaseAccess: Boolean) {
        // Only an accepted dialog opens the increase-access screen.
        if (increaseAccess) {
            navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
        }
    }

    // Helpers

    internal fun showUnenrollDialog() {
        // Waits for the first successful nickname and skips errors. If the stream ends without
        // one, no dialog appears, and the filter makes the fold's Left branch unreachable.
        disposables += accountNickname.filter { it.isRight() }.firstElement().subscribe {
            it.fold({}, { nickname ->
                navigator.showUnenrollmentDialog.onNext(getUnenrollmentDialogParams(nickname).uiModelSuccess)
            })
        }
    }

    /**
     * The nickname is passed as a format argument to the dialog message.
     */
    private fun getUnenrollmentDialogParams(nickname: String): UnenrollDialogParams =
        UnenrollDialogParams(
            StringResource(R.string.budget_confirmation_dialog_title),
            StringResource(R.string.budget_confirmation_dialog_message, nickname),
            StringResource(R.string.budget_confirmation_dialog_cancel),
            StringResource(R.string.budget_confirmation_dialog_confirm)
        )

    /**
     * Example: reasons A, B, C and D become "• A<br><br>• B<br><br>• C". An empty list yields only
     * the bullet prefix.
     */
    private fun getIneligibleDialogParams(reasons: List<String>): IneligibleDialogParams =
        IneligibleDialogParams(
            StringResource(R.string.ineligible_budget_billing_dialog_title),
            reasons.take(MAX_BB_INELIGIBILITY_REASONS).joinToString("<br><br>• ", prefix = "• ").asResource,
            StringResource(0),
            StringResource(R.string.dismiss)
        )

    /**
     * One processor per screen or dialog event, with Either payloads so that errors reach the same
     * observer.
     */
    class Navigator : BaseNavigator<Navigator>() {
        // Display Functions
        val showInfoCarouselScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showBudgetCalculationScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showBudgetCalculationTooltipScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showBudgetBillingTermsScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showEnrollmentConfirmationScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val exitEnrollmentFlow = NavigatorProcessor.create<Either<UIError, Unit>>()
        // Dialog Functions
        val showUnenrollmentDialog =
            NavigatorProcessor.create<Either<UIError, UnenrollDialogParams>>()
        // The dialog form, used only when the restricted account is already enrolled.
        val showIncreaseAccessDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        // Opened directly for restricted accounts that are not enrolled, or after the
        // increase-access dialog is accepted.
        val showIncreaseAccessScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showIneligibleDialog =
            NavigatorProcessor.create<Either<UIError, IneligibleDialogParams>>()
    }
}
