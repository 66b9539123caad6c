/*
 * Supplies the payment options screen with reactive streams for its autopay, budget billing, pay
 * arrangement, financial assistance and restricted-account sections, and turns the screen's clicks
 * into navigation events. Most data starts from the selected account in AccountsDataStore or from
 * a data store's feature flag. It is registered with the base class's refresher through addSingle
 * and then reshaped by small mapper objects passed to map. Paired facts, such as enrollment plus
 * status, are merged with Flowable.combineLatest and Either.combine2 before mapping. Click
 * handlers log to AnalyticsReporter and push into the Navigator's processors, and onStart records
 * the current account id in UserSettings.
 */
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

/**
 * Several collaborators are internal rather than private, so code elsewhere in the same module can
 * reach them through the view model.
 */
class PaymentOptionsViewModel(
    internal val analyticsReporter: AnalyticsReporter,
    private val accountsDataStore: AccountsDataStore,
    internal val paymentOptionsDataStore: PaymentOptionsDataStore,
    internal val paymentArrangementDataStore: PaymentArrangementDataStore,
    private val userSettings: UserSettings,
    internal val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<PaymentOptionsViewModel>() {

    /**
     * Built once, when the view model is constructed, from only the first restriction value. It is
     * the one stream here passed to monitoredBy, so loading spinner state follows this request and
     * not the others.
     */
    private val isRestrictedAccount = refresher.addSingle {
        accountsDataStore.isSelectedAccountRestricted().firstOrError()
    }.monitoredBy(loadingSpinnerViewModel)

    /**
     * The restriction result is shared by this body mapping and by both enrolled-card flags below,
     * so all three read the same value.
     */
    val showRestrictedBody = isRestrictedAccount.map(RestrictedBodyMapper)

    /**
     * Takes the first selected account id and hands it to BudgetBillingStatusResult, which is
     * given this view model. The result feeds the enrollment label and the amount, settlement date
     * and month streams.
     */
    private val budgetBillingStatus = refresher.addSingle {
        accountsDataStore.selectedAccountId.firstOrError().flatMap(BudgetBillingStatusResult(this))
    }

    /**
     * Both enrollment flags read the first selected account through separate addSingle
     * registrations, one for each mapper.
     */
    private val isBudgetBillingEnrolled = refresher.addSingle {
        accountsDataStore.selectedAccount().firstOrError().map(BudgetBillingEnrolledResult)
    }

    private val isAutopayEnrolled = refresher.addSingle {
        accountsDataStore.selectedAccount().firstOrError().map(AutopayEnrolledResult)
    }

    /**
     * A single val shared by all seven pay arrangement streams and by the pay arrangements card
     * click.
     */
    private val payArrangementDetails = refresher.addSingle {
        accountsDataStore.selectedAccountId.firstOrError().flatMap(PayArrangementDetailsFlatMapper(this))
    }

    fun onStart() {
        // The settings update runs inside map, so nothing is stored when the emission holds no id.
        // The whole stored collection is read, extended and written back. Calling onStart again
        // for the same account adds the same id again, and the result depends on the collection
        // type.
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
            // Because this is a getter, every read of autopayStatus calls addSingle again. The
            // label, header and bank account streams therefore each get their own registration,
            // unlike the vals declared above, which are built once.
            accountsDataStore.selectedAccountId.firstOrError().flatMap(AutopayStatusFlatMap(this))
        }

    val showAutopayCard
        get() = refresher.addSingle {
            // This is also a getter, so each read registers a new feature-flag request.
            paymentOptionsDataStore.isAutopayFeatureEnabled().map(AutopayCardMapper)
        }

    /**
     * combineLatest emits only after both enrollment and status have emitted, then again on each
     * later change of either. Either.combine2 adapts the two-argument lambda to the Either
     * elements the streams carry.
     */
    val autopayEnrollmentLabel
        get() = Flowable.combineLatest(
            isAutopayEnrolled, autopayStatus,
            Either.combine2 { enrolled: Boolean, status: AutopayStatus -> AutopayEnrollmentLabelIcons(enrolled, status) }
        ).map(AutopayEnrollmentLabelUiModel)

    /**
     * Enrollment and restriction are paired into AutopayEnrolledCardFlag, and
     * AutopayEnrolledCardResult makes the display decision.
     */
    val displayAutopayEnrolledCard
        get() = Flowable.combineLatest(
            isAutopayEnrolled, isRestrictedAccount,
            Either.combine2 { enrolled: Boolean, restricted: Boolean -> AutopayEnrolledCardFlag(enrolled, restricted) }
        ).map(AutopayEnrolledCardResult)

    val autopayHeaderAndDueDate get() = autopayStatus.map(AutopayHeaderAndDueDateUiModel)

    val autopayBankAccount get() = autopayStatus.map(AutopayBankAccountUiModel)

    /**
     * The button text depends on enrollment alone, not on autopay status.
     */
    val autopayButtonText get() = isAutopayEnrolled.map(AutopayButtonUiModel)

    //Budget Billing

    val showBudgetBillingCard
        get() = refresher.addSingle {
            paymentOptionsDataStore.isBudgetBillingFeatureEnabled().map(BudgetBillingCardMapper)
        }

    /**
     * This mirrors the autopay label, using the budget billing enrollment flag and status.
     */
    val budgetBillingEnrollmentLabel
        get() = Flowable.combineLatest(
            isBudgetBillingEnrolled, budgetBillingStatus,
            Either.combine2 { enrolled: Boolean, status: BudgetBillingStatus -> BudgetBillingEnrollmentLabelIcons(enrolled, status) }
        ).map(BudgetBillingEnrollmentLabelUiModel)

    val displayBudgetBillingEnrolledCard
        get() = Flowable.combineLatest(
            isBudgetBillingEnrolled, isRestrictedAccount,
            Either.combine2 { enrolled: Boolean, restricted: Boolean -> BudgetBillingEnrolledCardFlag(enrolled, restricted) }
        ).map(BudgetBillingEnrolledCardResult)

    /**
     * These three streams read the same budgetBillingStatus val and so share one registration,
     * unlike the autopay status getter.
     */
    val currentBudgetAmount get() = budgetBillingStatus.map(CurrentBudgetAmountResult)

    val settlementDate get() = budgetBillingStatus.map(SettlementDateMapper)

    val currentBudgetMonth get() = budgetBillingStatus.map(CurrentBudgetMonthResult)

    val budgetBillingButtonText get() = isBudgetBillingEnrolled.map(BudgetBillingButtonUiModel)

    // Pay Arrangements

    val showPayArrangementsCard
        get() = refresher.addSingle {
            // The feature flag here comes from paymentArrangementDataStore, not
            // paymentOptionsDataStore.
            paymentArrangementDataStore.isFeatureEnabled().map(PayArrangementsCardMapper)
        }

    val payArrangementStatusLabel get() = payArrangementDetails.map(PayArrangementStatusLabelMapper)

    val payArrangementBodyText get() = payArrangementDetails.map(PayArrangementBodyTextMapper)

    val payArrangementDetailsVisible get() = payArrangementDetails.map(PayArrangementVisibleMapper)

    val payArrangementDetailsLabel get() = payArrangementDetails.map(PayArrangementLabelMapper)

    val payArrangementDetailsAmount get() = payArrangementDetails.map(PayArrangementAmountMapper)

    val payArrangementSecondaryDetails get() = payArrangementDetails.map(PayArrangementSecondaryDetailsMapper)

    val payArrangementButtonText get() = payArrangementDetails.map(PayArrangementButtonTextMapper)

    /**
     * This stream is not registered with refresher and does not use firstOrError, so it follows
     * every selected account emission for as long as it is subscribed.
     */
    val showFinancialAssistanceCard get() = accountsDataStore.selectedAccount().map(FinancialAssistanceCardMapper)

    fun onAutopayCardClicked() {
        analyticsReporter.trackAutopayLearnMoreClick()
        navigator.showAutopayScreen.onNext(uiModelUnit)
    }

    fun onBudgetBillingCardClicked() {
        analyticsReporter.trackBudgetBillingLearnMoreClick()
        navigator.showBudgetBillingScreen.onNext(uiModelUnit)
    }

    /**
     * Each click adds another subscription to disposables. Navigation is emitted at once and does
     * not wait for PayArrangementsCardClickHandler, which gets this view model and runs inside map
     * only for a value that holds details.
     */
    fun onPayArrangementsCardClicked() {
        disposables += payArrangementDetails.subscribeBy { it.map(PayArrangementsCardClickHandler(this)) }
        navigator.showPayArrangementsScreen.onNext(uiModelUnit)
    }

    /**
     * This only asks for confirmation; the link is launched from onLeaveAppChoice.
     */
    fun onFinancialAssistanceLinkClick() {
        navigator.showConfirmLeaveAppDialog.onNext(uiModelUnit)
    }

    /**
     * Both null and false do nothing. Only an explicit true emits the financial assistance URL
     * resource, wrapped by getUiModelSuccess.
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
     * Declared after the streams but used only inside the click handlers, so it is initialized
     * before any handler can run.
     */
    val navigator = Navigator()

    /**
     * Each processor carries one navigation event typed as Either<UIError, ...>.
     * launchFinancialAssistanceOnline is the only one with a payload, the URL string resource.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showAutopayScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showBudgetBillingScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showPayArrangementsScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showConfirmLeaveAppDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchFinancialAssistanceOnline = NavigatorProcessor.create<Either<UIError, StringResource>>()
        val showIncreaseAccessScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
