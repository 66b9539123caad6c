package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class PaymentOptionsViewModel(
    internal val analyticsReporter: AnalyticsReporter,
    private val accountsDataStore: AccountsDataStore,
    internal val paymentOptionsDataStore: PaymentOptionsDataStore,
    internal val paymentArrangementDataStore: PaymentArrangementDataStore,
    private val userSettings: UserSettings,
    internal val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<PaymentOptionsViewModel>() {

    /**
     * This is the only source here tied to loadingSpinnerViewModel, so the other lookups do not
     * drive the spinner.
     */
    private val isRestrictedAccount = refresher.addSingle {
        accountsDataStore.isSelectedAccountRestricted().firstOrError()
    }.monitoredBy(loadingSpinnerViewModel)

    /**
     * These properties are initialised in declaration order, so isRestrictedAccount must stay
     * declared above any property that maps or combines it.
     */
    val showRestrictedBody = isRestrictedAccount.map(::restrictedBodyMapper)

    private val budgetBillingStatus = refresher.addSingle {
        accountsDataStore.selectedAccountId.firstOrError().flatMap(::budgetBillingStatusLookup)
    }

    private val isBudgetBillingEnrolled = refresher.addSingle {
        accountsDataStore.selectedAccount().firstOrError().map(::budgetBillingEnrolledMapper)
    }

    private val isAutopayEnrolled = refresher.addSingle {
        accountsDataStore.selectedAccount().firstOrError().map(::autopayEnrolledMapper)
    }

    private val payArrangementDetails = refresher.addSingle {
        accountsDataStore.selectedAccountId.firstOrError().flatMap(::payArrangementDetailsLookup)
    }

    /**
     * Adds the selected account to the accounts that have opened payment options. firstOrError
     * takes only the first emitted id, and Either.map runs the update only for a successful
     * lookup, so an error leaves the setting unchanged.
     */
    fun onStart() {
        disposables += accountsDataStore.selectedAccountId.firstOrError().subscribeBy {
            it.map { accountId ->
                userSettings.accountsThatAccessedPaymentOptions =
                    userSettings.accountsThatAccessedPaymentOptions + accountId
            }
        }
    }

    //Autopay

    private val autopayStatus
        get() = refresher.addSingle {
            accountsDataStore.selectedAccountId.firstOrError().flatMap(::autopayStatusLookup)
        }

    val showAutopayCard
        get() = refresher.addSingle {
            paymentOptionsDataStore.isAutopayFeatureEnabled().map(::autopayCardMapper)
        }

    /**
     * combineLatest emits nothing until both enrollment and status have emitted once. After that
     * it emits again whenever either source emits.
     */
    val autopayEnrollmentLabel
        get() = Flowable.combineLatest(
            isAutopayEnrolled, autopayStatus,
            Either.combine2 { enrolled: Boolean, status: AutopayStatus -> enrolled to status }
        ).map(::autopayEnrollmentLabelMapper)

    /**
     * Pairs enrollment with the restriction flag so the mapper can decide visibility from both
     * values together.
     */
    val displayAutopayEnrolledCard
        get() = Flowable.combineLatest(
            isAutopayEnrolled, isRestrictedAccount,
            Either.combine2 { enrolled: Boolean, restricted: Boolean -> enrolled to restricted }
        ).map(::displayAutopayEnrolledMapper)

    val autopayHeaderAndDueDate get() = autopayStatus.map(::autopayHeaderAndDueDateMapper)

    val autopayBankAccount get() = autopayStatus.map(::autopayBankAccountMapper)

    val autopayButtonText get() = isAutopayEnrolled.map(::autopayButtonTextMapper)

    //Budget Billing

    val showBudgetBillingCard
        get() = refresher.addSingle {
            paymentOptionsDataStore.isBudgetBillingFeatureEnabled().map(::budgetBillingCardMapper)
        }

    /**
     * As with autopay, this emits only after both enrollment and budget billing status have
     * emitted.
     */
    val budgetBillingEnrollmentLabel
        get() = Flowable.combineLatest(
            isBudgetBillingEnrolled, budgetBillingStatus,
            Either.combine2 { enrolled: Boolean, status: BudgetBillingStatus -> enrolled to status }
        ).map(::budgetBillingEnrollmentLabelMapper)

    val displayBudgetBillingEnrolledCard
        get() = Flowable.combineLatest(
            isBudgetBillingEnrolled, isRestrictedAccount,
            Either.combine2 { enrolled: Boolean, restricted: Boolean -> enrolled to restricted }
        ).map(::displayBudgetBillingEnrolledMapper)

    val currentBudgetAmount get() = budgetBillingStatus.map(::currentBudgetAmountMapper)

    val settlementDate get() = budgetBillingStatus.map(::settlementDateMapper)

    val currentBudgetMonth get() = budgetBillingStatus.map(::currentBudgetMonthMapper)

    val budgetBillingButtonText get() = isBudgetBillingEnrolled.map(::budgetBillingButtonTextMapper)

    // Pay Arrangements

    val showPayArrangementsCard
        get() = refresher.addSingle {
            paymentArrangementDataStore.isFeatureEnabled().map(::payArrangementsCardMapper)
        }

    val payArrangementStatusLabel get() = payArrangementDetails.map(::payArrangementStatusLabelMapper)

    val payArrangementBodyText get() = payArrangementDetails.map(::payArrangementBodyTextMapper)

    val payArrangementDetailsVisible get() = payArrangementDetails.map(::payArrangementDetailsVisibleMapper)

    val payArrangementDetailsLabel get() = payArrangementDetails.map(::payArrangementDetailsLabelMapper)

    val payArrangementDetailsAmount get() = payArrangementDetails.map(::payArrangementDetailsAmountMapper)

    val payArrangementSecondaryDetails get() = payArrangementDetails.map(::payArrangementSecondaryDetailsMapper)

    val payArrangementButtonText get() = payArrangementDetails.map(::payArrangementButtonTextMapper)

    /**
     * Unlike the other flags, this reads the selected-account stream directly rather than through
     * refresher, so it is not a single first value.
     */
    val showFinancialAssistanceCard get() = accountsDataStore.selectedAccount().map(::financialAssistanceCardMapper)

    fun onAutopayCardClicked() {
        analyticsReporter.trackAutopayLearnMoreClick()
        navigator.showAutopayScreen.onNext(uiModelUnit)
    }

    fun onBudgetBillingCardClicked() {
        analyticsReporter.trackBudgetBillingLearnMoreClick()
        navigator.showBudgetBillingScreen.onNext(uiModelUnit)
    }

    /**
     * The click handler runs only when the details lookup succeeds. Navigation is pushed right
     * away and does not wait for the lookup. Each click adds another subscription to disposables.
     */
    fun onPayArrangementsCardClicked() {
        disposables += payArrangementDetails.subscribeBy { it.map(::payArrangementDetailsClickHandler) }
        navigator.showPayArrangementsScreen.onNext(uiModelUnit)
    }

    fun onFinancialAssistanceLinkClick() {
        navigator.showConfirmLeaveAppDialog.onNext(uiModelUnit)
    }

    /**
     * A null choice is treated the same as a declined one, and nothing is launched.
     */
    fun onLeaveAppChoice(confirmed: Boolean?) {
        if (confirmed == true)
            navigator.launchFinancialAssistanceOnline.onNext(
                getUiModelSuccess(
                    StringResource(R.string.financial_assistance_url)
                )
            )
    }

    fun onIncreaseAccessLinkClicked() {
        analyticsReporter.trackIncreaseAccessBeginEnrollClick()
        navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
    }

    /**
     * Created after the methods that use it, which is fine because they only run once construction
     * has finished.
     */
    val navigator = Navigator()

    class Navigator : BaseNavigator<Navigator>() {
        val showAutopayScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showBudgetBillingScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showPayArrangementsScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showConfirmLeaveAppDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchFinancialAssistanceOnline = NavigatorProcessor.create<Either<UIError, StringResource>>()
        val showIncreaseAccessScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
