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
 * Joining reasons A and B gives "A<br><br>• B", so the first reason needs its own prefix.
 */
private const val INELIGIBILITY_REASON_SEPARATOR = "<br><br>$INELIGIBILITY_REASON_PREFIX"

@VisibleForTesting
internal const val MAX_BB_INELIGIBILITY_REASONS = 3

class BudgetBillingEnrollmentViewModel(
    private val analyticsReporter: AnalyticsReporter,
    private val accountsDataStore: AccountsDataStore,
    private val paymentOptionsDataStore: PaymentOptionsDataStore,
    private val profileDataStore: ProfileDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<BudgetBillingEnrollmentViewModel>() {

    val navigator = Navigator()

    /**
     * Only the first restriction value is taken per load.
     */
    private val isRestrictedAccount: Flowable<Either<DataError, Boolean>> =
        refresher.addSingle { accountsDataStore.isSelectedAccountRestricted().firstOrError() }
            .monitoredBy(loadingSpinnerViewModel)

    private val currentAccount: Flowable<Either<DataError, Account>> =
        accountsDataStore.selectedAccount(loadingSpinnerViewModel)

    /**
     * Each selected account id emission triggers a new status fetch for that account.
     */
    private val budgetBillingStatus: Flowable<Either<DataError, BudgetBillingStatus>> =
        accountsDataStore.selectedAccountId
            .flatMapSingle {
                it.flatMapSingle { accountId ->
                    paymentOptionsDataStore.getBudgetBillingStatus(accountId)
                }
            }

    /**
     * Enrollment comes from the account's own flag, not from the budget billing status call.
     */
    private val isEnrolled: Flowable<Either<DataError, Boolean>> = currentAccount
        .map { account -> account.map { it.isBudgetBilling } }

    /**
     * Starts at false so the enroll button is disabled until the checkbox is ticked. The behavior
     * processor replays the latest choice to new subscribers, and serialization allows onNext from
     * any thread.
     */
    private val termsAccepted: FlowableProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess).toSerialized()

    init {
        // Subscribing here starts the status fetch as soon as the view model exists, with the
        // loading spinner shown.
        disposables += budgetBillingStatus.monitoredBy(loadingSpinnerViewModel).subscribe()
        // The flow always opens on the info carousel.
        navigator.showInfoCarouselScreen.onNext(uiModelUnit)
    }

    // Display Info Carousel

    private fun isIneligible(): Flowable<Either<DataError, Boolean>> =
        Flowable.combineLatest(
            budgetBillingStatus,
            isEnrolled,
            Either.combine2 { status: BudgetBillingStatus, enrolled: Boolean ->
                !enrolled && status.isIneligible
            })

    private fun getIneligibilityReasons(): Flowable<Either<DataError, List<DisplayMessage>>> =
        budgetBillingStatus.map { it.map { status -> status.ineligibilityReasons } }

    private fun getBudgetBeginDate(): Flowable<Either<DataError, String>> =
        budgetBillingStatus.map { it.map { status -> status.budgetBeginDate } }

    private fun getUserEmail(): Single<Either<DataError, String>> = profileDataStore.getEmail()

    /**
     * Every data error is collapsed into UIError.General. The other getters here do the same.
     */
    fun getAccountNickname(): Flowable<Either<UIError, String>> =
        currentAccount.map { it.map { account -> account.nickname }.mapLeft { UIError.General } }

    fun getStatusLabel(): Flowable<Either<UIError, Pair<Int, Int>>> =
        Flowable.combineLatest(
            isEnrolled,
            isIneligible(),
            Either.combine2 { enrolled: Boolean, ineligible: Boolean ->
                when {
                    // Enrolled is checked before ineligible, so an enrolled account never shows
                    // the ineligible label.
                    enrolled -> Pair(R.string.budget_billing_status_enrolled, R.color.budget_billing_enrolled)
                    ineligible -> Pair(R.string.budget_billing_status_ineligible, R.color.budget_billing_ineligible)
                    else -> Pair(R.string.budget_billing_status_not_enrolled, R.color.budget_billing_not_enrolled)
                }
            }).map { it.mapLeft { UIError.General } }

    fun getBudgetBillingAmount(): Flowable<Either<UIError, StringResource>> =
        budgetBillingStatus
            .map { it.map { status -> status.amountResource }.mapLeft { UIError.General } }

    fun getInfoCarouselButtonText(): Flowable<Either<UIError, StringResource>> =
        Flowable.combineLatest(
            isEnrolled,
            isRestrictedAccount,
            isIneligible(),
            Either.combine3 { enrolled: Boolean, restricted: Boolean, ineligible: Boolean ->
                when {
                    // Restricted comes first so a restricted account always sees the
                    // increase-access label, matching the action taken in onInfoCarouselNext.
                    restricted -> StringResource(R.string.budget_billing_increase_access)
                    enrolled -> StringResource(R.string.budget_billing_unenroll)
                    ineligible -> StringResource(R.string.budget_billing_check_eligibility)
                    else -> StringResource(R.string.budget_billing_enroll)
                }
            }).map { it.mapLeft { UIError.General } }

    fun onInfoCarouselNext() {
        // The navigation and analytics calls run inside the combiner, so firstOrError stops after
        // the first combined value and one tap triggers at most one action.
        disposables += Flowable.combineLatest(
            isEnrolled,
            isRestrictedAccount,
            isIneligible(),
            Either.combine3 { enrolled: Boolean, restricted: Boolean, ineligible: Boolean ->
                when {
                    // Branch order matters. Restricted accounts are handled before the ineligible
                    // and enrolled cases. Enrolled restricted accounts get a dialog, and
                    // unenrolled ones go straight to the increase-access screen.
                    restricted && enrolled -> navigator.showIncreaseAccessDialog.onNext(uiModelUnit)
                    restricted && !enrolled -> {
                        analyticsReporter.trackIncreaseAccessBeginEnrollClick()
                        navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
                    }
                    // The ineligible branch can only be reached by an unenrolled account, because
                    // isIneligible is always false when enrolled is true.
                    ineligible -> showUserIneligibleAlert()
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

    fun getCalculationButtonText(): Flowable<Either<UIError, StringResource>> =
        isEnrolled.map {
            it.map { enrolled ->
                StringResource(if (enrolled) R.string.budget_billing_unenroll else R.string.budget_billing_enroll)
            }.mapLeft { UIError.General }
        }

    fun onEnrollmentCalculationNext() {
        // Only the current enrollment state is read, so the tap acts once. A Left result does
        // nothing.
        disposables += isEnrolled.firstOrError().subscribe { result ->
            result.map { enrolled ->
                if (enrolled) {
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

    fun getTermsBBCalculationParagraph(): Flowable<Either<UIError, StringResource>> =
        budgetBillingStatus
            .map { it.map { status -> status.paragraphResource }.mapLeft { UIError.General } }

    fun onTermsCheckboxChecked(isChecked: Boolean) {
        termsAccepted.onNext(isChecked.dataModelSuccess)
    }

    fun getTermsEnrollButtonEnabled(): Flowable<Either<UIError, Boolean>> =
        termsAccepted.map { it.mapLeft { UIError.General } }

    fun onBudgetBillingTermsNext() {
        // Tracked before the request is made, so it is counted whether or not the enrollment
        // succeeds.
        analyticsReporter.trackBudgetBillingFinalEnrollClick()
        // zip pairs the first account id with the first status, and firstOrError sends exactly one
        // enrollment request per tap using that status's budgetAmount.
        disposables += Flowable.zip(
            accountsDataStore.selectedAccountId,
            budgetBillingStatus,
            Either.combine2 { accountId: String, status: BudgetBillingStatus ->
                Pair(accountId, status.budgetAmount)
            }).firstOrError()
            .flatMap { it.flatMapSingle { enrollment -> paymentOptionsDataStore.enrollBudgetBilling(enrollment) } }
            .map { result -> result.map { Unit }.mapLeft { UIError.General } }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy { navigator.showEnrollmentConfirmationScreen.onNext(it) }
    }

    // Display EnrollmentConfirmation

    fun getConfirmationHeader(): Flowable<Either<UIError, StringResource>> =
        currentAccount.map { it.map { account -> account.headerResource }.mapLeft { UIError.General } }

    /**
     * combineLatest waits for both the begin date and the email before building the body. The
     * email is fetched once as a Single.
     */
    fun getConfirmationBody(): Flowable<Either<UIError, StringResource>> =
        Flowable.combineLatest(
            getBudgetBeginDate(),
            getUserEmail().toFlowable(),
            Either.combine2 { date: String, email: String ->
                StringResource(R.string.budget_enrollment_confirmation_body, date, email)
            }).map { it.mapLeft { UIError.General } }.monitoredBy(loadingSpinnerViewModel)

    fun onFinishedEnrollingNext() {
        navigator.exitEnrollmentFlow.onNext(uiModelUnit)
    }

    private fun showUserIneligibleAlert() {
        // Left results are dropped, so no dialog appears when the reasons cannot be loaded.
        disposables += getIneligibilityReasons().firstOrError().subscribe { result ->
            result.map { reasons ->
                val displayReasons = reasons.map { it.text }
                navigator.showIneligibleDialog.onNext(getIneligibleDialogParams(displayReasons).uiModelSuccess)
                // Analytics receives every reason, while the dialog shows at most three.
                analyticsReporter.trackBudgetBillingEnrollmentIneligibility(reasons)
            }
        }
    }

    fun unenrollDialogAction(confirmed: Boolean) {
        if (confirmed) {
            // Tracked before the unenroll request, regardless of its outcome.
            analyticsReporter.trackBudgetBillingFinalUnenrollClick()
            disposables += accountsDataStore.selectedAccountId
                .firstOrError()
                .flatMap { account -> account.flatMapSingle { paymentOptionsDataStore.unenroll(it) } }
                .map { result -> result.map { Unit }.mapLeft { UIError.General } }
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy {
                    // Both outcomes leave the flow; a failure arrives as UIError.General.
                    navigator.exitEnrollmentFlow.onNext(it)
                }
        }
    }

    fun increaseAccessDialogAction(increaseAccess: Boolean) {
        if (increaseAccess) {
            navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
        }
    }

    // Helpers

    private fun showUnenrollDialog() {
        disposables += getAccountNickname().subscribe {
            // A Left nickname is ignored, so the dialog is only posted once a nickname is
            // available.
            it.fold({}, { nickname ->
                navigator.showUnenrollmentDialog.onNext(getUnenrollmentDialogParams(nickname).uiModelSuccess)
            })
        }
    }

    private fun getUnenrollmentDialogParams(nickname: String): UnenrollDialogParams =
        UnenrollDialogParams(
            StringResource(R.string.budget_confirmation_dialog_title),
            StringResource(R.string.budget_confirmation_dialog_message, nickname),
            StringResource(R.string.budget_confirmation_dialog_cancel),
            StringResource(R.string.budget_confirmation_dialog_confirm)
        )

    /**
     * Only the first three reasons are listed. For example, ["A", "B"] becomes "• A<br><br>• B".
     */
    private fun getIneligibleDialogParams(reasons: List<String>): IneligibleDialogParams =
        IneligibleDialogParams(
            StringResource(R.string.ineligible_budget_billing_dialog_title),
            reasons.take(3).joinToString("<br><br>• ", prefix = "• ").asResource,
            StringResource(0),
            StringResource(R.string.dismiss)
        )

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
        val showIncreaseAccessDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showIncreaseAccessScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showIneligibleDialog =
            NavigatorProcessor.create<Either<UIError, IneligibleDialogParams>>()
    }
}
