/*
 * Runs the payment arrangement enrollment flow for the selected account: it loads that account's
 * arrangement details, sends the user to a starting screen, and collects the plan the user builds.
 * The user's inputs (down payment, monthly amount and payment count) live in behavior processors.
 * Every screen value and validation stream is derived from those processors together with the
 * loaded details. Submitting a plan calls calculate and stores the result, and
 * confirmPaymentArrangement later reads that stored result, so the calculate step must succeed
 * first. All navigation goes out as events on the nested Navigator, which the screens subscribe
 * to.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.IneligibleDialogParams
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.uimodels.UIDefaultPayArrangementPlan
import com.solretia.weenergies.uimodels.UIPayArrangementCalculation
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.combine4
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Shared by all screens of the enrollment flow, so the plan inputs set on one screen are still
 * there on the next; the loading spinner is driven by every network-backed chain through
 * monitoredBy.
 */
class PayArrangementEnrollmentViewModel(
    private val accountsDataStore: AccountsDataStore,
    internal val payArrangementDataStore: PaymentArrangementDataStore,
    private val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<PayArrangementEnrollmentViewModel>() {

    /**
     * One event processor per destination; methods push Either values here instead of navigating
     * directly.
     */
    val navigator = Navigator()

    /**
     * Starts at 0.0, but resetPlanDefaults replaces it with the account's minimum down payment as
     * soon as details load.
     */
    private val downPaymentProcessor: BehaviorProcessor<Either<DataError, Double>> =
        BehaviorProcessor.createDefault(0.0.dataModelSuccess)

    /**
     * Monthly amount the user chose or typed; resetPlanDefaults sets it back to 0.0.
     */
    private val installmentAmountProcessor: BehaviorProcessor<Either<DataError, Double>> =
        BehaviorProcessor.createDefault(0.0.dataModelSuccess)

    /**
     * Starts at 1, but resetPlanDefaults writes -1, and recalculateInstallmentCount or a chosen
     * default plan overwrite it later.
     */
    private val installmentCountProcessor: BehaviorProcessor<Either<DataError, Int>> =
        BehaviorProcessor.createDefault(1.dataModelSuccess)

    /**
     * Has no initial value, so anything combining it (confirmPaymentArrangement,
     * paymentCalculationSchedule) waits until selectPaymentPlan gets a Right result from
     * calculate.
     */
    private val paymentArrangementCalculationProcessor: BehaviorProcessor<Either<DataError, PaymentArrangementCalculation>> =
        BehaviorProcessor.create()

    /**
     * Has no initial value; the final-enroll analytics in confirmPaymentArrangement waits until
     * one of the two select-plan buttons has pushed a plan type.
     */
    private val paymentArrangementPlanTypeSelection:
            BehaviorProcessor<Either<DataError, AnalyticsConstants.PayArrangementPlanType>> =
        BehaviorProcessor.create()

    /**
     * Takes only the first selected account id and runs getDetails with the id taken from a Right
     * value; every derived stream below reads from this one source.
     */
    private val accountDetails = refresher.addSingle {
        accountsDataStore.getSelectedAccountId().firstOrError()
            .flatMap { it.flatMapSingle { accountId -> payArrangementDataStore.getDetails(accountId) } }
    }.monitoredBy(loadingSpinnerViewModel)

    private val isEnrolled: Flowable<Either<DataError, Boolean>> =
        accountDetails.map(IsEnrolledMapper)
    private val isRestrictedAccount: Flowable<Either<DataError, Boolean>> =
        accountDetails.map(IsRestrictedAccountMapper)
    private val ineligibilityReasons: Flowable<Either<DataError, List<DisplayMessage>>> =
        accountDetails.map(IneligibilityReasonsResult)
    private val isIneligible: Flowable<Either<DataError, Boolean>> =
        ineligibilityReasons.map(IsIneligibleMapper)
    /**
     * balance comes from the details; balanceRemainder subtracts the current down payment, e.g. a
     * balance of 500.0 with a down payment of 120.0 gives 380.0, and it re-emits whenever the down
     * payment changes.
     */
    private val balance = accountDetails.map { it.toBalance() }
    private val balanceRemainder: Flowable<Either<DataError, Double>> =
        Flowable.combineLatest(
            balance,
            downPaymentProcessor,
            Either.combine2 { balance: Double, downPayment: Double -> balance - downPayment }
        )

    /**
     * doOnSuccess resets the inputs before onSuccess routes, so the first screen already sees the
     * reset values; a Left result triggers no navigation at all.
     */
    init {
        // Reset the plan inputs and route to the screen matching the enrollment state
        disposables += accountDetails.firstOrError()
            .doOnSuccess { it.map(::resetPlanDefaults) }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = {
                    it.map { details ->
                        when {
                            // Restricted is checked first, so a restricted account goes to the
                            // carousel even when its enrolled state is PENDING or ENROLLED.
                            details.isRestricted -> navigator.showInfoCarouselScreen.onNext(uiModelUnit)
                            details.enrolledState == EnrolledState.PENDING -> navigator.showPendingDownPaymentScreen.onNext(uiModelUnit)
                            details.enrolledState == EnrolledState.ENROLLED -> navigator.showPlanDetailsScreen.onNext(uiModelUnit)
                            else -> navigator.showInfoCarouselScreen.onNext(uiModelUnit)
                        }
                    }
                }
            )
    }

    /**
     * Limits and defaults taken from the loaded details; the installment limits also take
     * balanceRemainder, so they change whenever the down payment changes.
     */
    private val defaultPlans = accountDetails.map(DefaultPlansResultMapper())

    private val downPaymentMinimum = accountDetails.map(DownPaymentMinimumMapper())
    private val downPaymentMaximum = accountDetails.map(DownPaymentMaximumMapper())
    private val defaultInstallmentAmount = accountDetails.map { it.toDefaultInstallmentAmount() }
    private val installmentAmountMinimum: Flowable<Either<DataError, Double>> = Flowable.combineLatest(
        accountDetails,
        balanceRemainder,
        Either.combine2(InstallmentAmountMinimum)
    )
    private val installmentAmountMaximum: Flowable<Either<DataError, Double>> = Flowable.combineLatest(
        accountDetails,
        balanceRemainder,
        Either.combine2(InstallmentAmountMaximum)
    )

    /**
     * These getters build a new chain on each access, so every subscriber gets its own mapping of
     * the shared details stream.
     */
    val enrollmentLabel: Flowable<Either<UIError, Pair<Int, Int>>>
        get() = accountDetails.map(EnrollmentLabelResult)

    val infoCarouselButtonText: Flowable<Either<UIError, StringResource>>
        get() = Flowable.combineLatest(
            isEnrolled, isRestrictedAccount, isIneligible, Either.combine3(InfoCarouselButtonTextFlags)
        ).map(InfoCarouselButtonTextResult)

    /**
     * Uses only the first combined value; branch order matters, because a restricted account never
     * reaches the ineligibility check. An enrolled, unrestricted, eligible account matches no
     * branch, so the call does nothing.
     */
    fun onInfoCarouselNext() {
        disposables += Flowable.combineLatest(
            isEnrolled, isRestrictedAccount, isIneligible,
            Either.combine3 { enrolled: Boolean, restricted: Boolean, ineligible: Boolean ->
                when {
                    // Restricted and already enrolled: the user is asked to confirm before being
                    // sent to the increase-access screen (see onIncreaseAccessDialogChoice).
                    restricted && enrolled ->
                        navigator.showIncreaseAccessDialog.onNext(uiModelUnit)
                    restricted && !enrolled -> {
                        analyticsReporter.trackIncreaseAccessBeginEnrollClick()
                        navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
                    }
                    ineligible -> showUserIneligibleAlert()
                    !enrolled -> navigator.showDefaultPlansScreen.onNext(uiModelUnit)
                }
            }
        ).firstOrError().subscribe()
    }

    val showWinterProtectionPlan: Flowable<Either<UIError, Boolean>>
        get() = accountDetails.map(WinterProtectionPlanResultMapper)

    val showColdWeatherRule: Flowable<Either<UIError, Boolean>>
        get() = accountDetails.map(ColdWeatherRuleResultMapper)

    /**
     * A declined dialog just does nothing.
     */
    fun onIncreaseAccessDialogChoice(confirmed: Boolean) {
        if (confirmed) {
            navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
        }
    }

    /**
     * Each moratorium dialog forwards its own plan type, so onLeaveAppChoice later opens that
     * type's url.
     */
    fun onWinterProtectionDialogChoice(confirmed: Boolean) {
        if (confirmed) {
            analyticsReporter.trackWinterProtectionMoratoriumClick()
            navigator.showLeaveAppDialog.onNext(MoratoriumPlanType.WINTER_PROTECTION.uiModelSuccess)
        }
    }

    fun onColdWeatherRuleDialogChoice(confirmed: Boolean) {
        if (confirmed) {
            analyticsReporter.trackColdWeatherRuleMoratoriumClick()
            navigator.showLeaveAppDialog.onNext(MoratoriumPlanType.COLD_WEATHER_RULE.uiModelSuccess)
        }
    }

    /**
     * The nullable choice is compared to true, so both null and false leave the user in the app.
     */
    fun onLeaveAppChoice(confirmed: Boolean?, planType: MoratoriumPlanType) {
        if (confirmed == true) {
            navigator.launchExternalURL.onNext(planType.url.uiModelSuccess)
        }
    }

    /**
     * Only a Right reasons list shows the dialog. The dialog gets at most
     * MAX_PAY_ARRANGEMENT_INELIGIBILITY_REASONS entries, but analytics gets the full list.
     */
    private fun showUserIneligibleAlert() {
        disposables += ineligibilityReasons
            .firstOrError()
            .subscribe { reasons: Either<DataError, List<DisplayMessage>> ->
                reasons.map { rs ->
                    navigator.showIneligibleDialog.onNext(
                        getIneligibleDialogParams(rs.map { it.text }).uiModelSuccess
                    )
                    analyticsReporter.trackPayArrangementEnrollmentIneligibility(rs)
                }
            }
    }

    /**
     * Builds a bulleted body string, e.g. ["A", "B"] becomes "• A<br><br>• B"; an empty list gives
     * just the prefix "• ".
     */
    private fun getIneligibleDialogParams(reasons: List<String>): IneligibleDialogParams {
        val formattedList = reasons.take(MAX_PAY_ARRANGEMENT_INELIGIBILITY_REASONS)
            .joinToString("<br><br>• ", "• ")
        return IneligibleDialogParams(
            StringResource(R.string.ineligible_pay_arrangement_dialog_title),
            formattedList.asResource,
            StringResource(0),
            StringResource(R.string.dismiss)
        )
    }

    /**
     * A Single rather than a stream, so it reads the balance once and does not follow later
     * changes.
     */
    val downPaymentDescription: Single<Either<UIError, StringResource>>
        get() = balance.firstOrError().map(DownPaymentDescriptionMapper())

    val downPaymentMinimumNoSymbol: Flowable<Either<UIError, StringResource>>
        get() = accountDetails.map(DownPaymentMinimumNoSymbolResult)

    val downPaymentDueDate: Flowable<Either<UIError, StringResource>>
        get() = accountDetails.map(DownPaymentDueDateMapper())

    val remainingBalance: Flowable<Either<UIError, StringResource>>
        get() = balanceRemainder.map(RemainingBalanceFunction)

    /**
     * Combined with the current amount and count, so the default plans list updates as the user
     * picks a plan.
     */
    val defaultPlanList: Flowable<Either<UIError, List<UIDefaultPayArrangementPlan>>>
        get() = Flowable.combineLatest(
            installmentAmountProcessor, installmentCountProcessor, defaultPlans,
            Either.combine3(::toDefaultPlanListState)
        ).map(DefaultPlanListResultMapper())

    /**
     * Re-evaluated on every change to the amount, the count or the plans.
     */
    val primaryButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() = Flowable.combineLatest(
            installmentAmountProcessor, installmentCountProcessor, defaultPlans,
            Either.combine3(PrimaryButtonEnabledFunction)
        ).map(PrimaryButtonEnabledResultFunction)

    val appealTerms: Flowable<Either<UIError, String>>
        get() = accountDetails.map(AppealTermsUiMapper)

    val isCustomTermsEnabled: Flowable<Either<UIError, Boolean>>
        get() = accountDetails.map(IsCustomTermsEnabledResult)

    val appealTermsVisibility: Flowable<Either<UIError, Boolean>>
        get() = appealTerms.map(AppealTermsVisibilityMapper)

    /**
     * Runs the same reset as init, so coming back to the default plans screen drops any earlier
     * custom amount or count.
     */
    fun onShowDefaultScreen() {
        disposables += accountDetails.firstOrError()
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = { it.map(::resetPlanDefaults) }
            )
    }

    /**
     * Falls back to a 0.0 down payment when fullAccessContent is null.
     */
    private fun resetPlanDefaults(details: PaymentArrangementDetails) {
        downPaymentProcessor.onNext(
            (details.fullAccessContent?.minimumDownPayment ?: 0.0).dataModelSuccess
        )
        installmentAmountProcessor.onNext(0.0.dataModelSuccess)
        // Writes count -1 while the amount is 0.0; onCustomizePlanClicked compares this count
        // against the default plans' counts.
        installmentCountProcessor.onNext((-1).dataModelSuccess)
    }

    /**
     * Looks up the plan by id in the first plan list; if the presence check fails, the Maybe
     * completes empty and the inputs stay as they were.
     */
    fun onChooseDefaultPaymentPlan(id: Int) {
        disposables += defaultPlans
            .firstOrError()
            .map(DefaultPlanByIdMapper(id))
            .filter { DefaultPlanPresenceCheck(it) }
            .subscribeBy(
                onSuccess = {
                    it.map { plan ->
                        installmentCountProcessor.onNext(plan!!.count.dataModelSuccess)
                        // Count and amount are both taken from the chosen plan, so they describe
                        // the same default plan.
                        installmentAmountProcessor.onNext(plan.amount.dataModelSuccess)
                    }
                }
            )
    }

    /**
     * The plan type must be pushed before selectPaymentPlan, because confirmPaymentArrangement
     * later waits on it for analytics.
     */
    fun onSelectDefaultPlanButtonClicked() {
        paymentArrangementPlanTypeSelection.onNext(
            AnalyticsConstants.PayArrangementPlanType.DEFAULT.dataModelSuccess
        )
        selectPaymentPlan()
    }

    /**
     * Seeds the custom calculator with a starting amount and then recomputes the count from it.
     */
    fun onCustomizePlanClicked() {
        analyticsReporter.trackCustomPayArrangementClick()
        disposables += Flowable.combineLatest(
            installmentCountProcessor, defaultPlans, defaultInstallmentAmount,
            Either.combine3(CustomizePlanTriple)
        )
            .firstOrError()
            .subscribeBy(
                onSuccess = { either ->
                    either.map { (selectedCount, plans, defaultAmount) ->
                        val existingPlan = plans.find { it.count == selectedCount }

                        // Only when the current count matches no default plan: use the account's
                        // default installment amount if it is positive, otherwise the first plan's
                        // amount. With an empty plan list and no positive default, the amount
                        // stays unchanged.
                        if (existingPlan == null) {

                            if (defaultAmount > 0.0) {
                                installmentAmountProcessor.onNext(defaultAmount.dataModelSuccess)
                                recalculateInstallmentCount(defaultAmount)
                            } else {
                                plans.getOrNull(0)?.let {
                                    installmentAmountProcessor.onNext(it.amount.dataModelSuccess)

                                    recalculateInstallmentCount(it.amount)
                                }
                            }
                        } else {
                            // The current count matches a default plan, so the calculator starts
                            // from that plan's amount.
                            installmentAmountProcessor.onNext(existingPlan.amount.dataModelSuccess)

                            recalculateInstallmentCount(existingPlan.amount)
                        }
                    }
                    navigator.showCalculationScreen.onNext(uiModelUnit)
                }
            )
    }

    /**
     * A one-shot read of the balance, formatted by the same function remainingBalanceFiltered
     * uses.
     */
    val accountBalance: Single<Either<UIError, StringResource>>
        get() = balance
            .firstOrError()
            .map(RemainingBalanceFilteredFunction)

    val downPaymentMinimumLabel: Flowable<Either<UIError, StringResource>>
        get() = downPaymentMinimum
            .map(DownPaymentMinimumLabelResult)

    val downPayment: Flowable<Either<UIError, StringResource>>
        get() = downPaymentProcessor
            .map(DownPaymentResultMapper())

    /**
     * Checks the down payment against the minimum and maximum from the details, and emits again on
     * each change to any of the three.
     */
    val downPaymentError: Flowable<Either<UIError, Unit>>
        get() = Flowable.combineLatest(
            downPaymentProcessor, downPaymentMinimum, downPaymentMaximum,
            Either.combine3(DownPaymentRangeFactory())
        ).map(DownPaymentErrorMapper())

    /**
     * zip pairs the n-th remainder with the n-th validation result; filtering on isRight means
     * only Right results reach the view and Left ones are dropped.
     */
    val remainingBalanceFiltered: Flowable<Either<UIError, StringResource>>
        get() = Flowable.zip(
            balanceRemainder
                .map(RemainingBalanceFilteredFunction),
            downPaymentError,
            Either.combine2(RemainingBalanceFilteredBalanceFunction)
        ).filter { it.isRight() }

    /**
     * Whether the remaining balance is enabled depends only on the down payment validation.
     */
    val remainingBalanceEnabled: Flowable<Either<UIError, Boolean>>
        get() = downPaymentError
            .map(RemainingBalanceEnabledFunction)

    /**
     * Same pairing as remainingBalanceFiltered, but formats remainingBalance.
     */
    val remainingBalanceMessage: Flowable<Either<UIError, StringResource>>
        get() = Flowable.zip(
            remainingBalance, downPaymentError,
            Either.combine2(RemainingBalanceMessageBalanceFunction)
        ).filter { it.isRight() }

    val monthlyPayment: Flowable<Either<UIError, StringResource>>
        get() = installmentAmountProcessor
            .map(MonthlyPaymentMapper)

    /**
     * Includes downPaymentError, so the monthly payment is validated again whenever the down
     * payment validation changes.
     */
    val monthlyPaymentError: Flowable<Either<UIError, Unit>>
        get() = Flowable.combineLatest(
            installmentAmountProcessor, installmentAmountMinimum, installmentAmountMaximum, downPaymentError,
            Either.combine4(MonthlyPaymentErrorTuple)
        ).map(MonthlyPaymentErrorMapper)

    val monthlyPaymentIsEnabled: Flowable<Either<UIError, Boolean>>
        get() = downPaymentError
            .map(MonthlyPaymentIsEnabledMapper)

    /**
     * Emits the mapped count; the two validation streams add only their Unit values, which are
     * ignored, and make the count re-emit when they change.
     */
    val paymentCount: Flowable<Either<UIError, Int>>
        get() = Flowable.combineLatest(
            installmentCountProcessor
                .map(PaymentCountMapper),
            downPaymentError,
            monthlyPaymentError,
            Either.combine3 { count: Int, _: Unit, _: Unit -> count }
        )

    val selectCustomPlanButtonIsEnabled: Flowable<Either<UIError, Boolean>>
        get() = Flowable.combineLatest(
            downPaymentError, monthlyPaymentError,
            Either.combine2(SelectCustomPlanButtonIsEnabledFunction)
        ).map(SelectCustomPlanButtonEnabledFunction)

    /**
     * Stays silent until selectPaymentPlan has stored a calculation.
     */
    val paymentCalculationSchedule: Flowable<Either<UIError, UIPayArrangementCalculation>>
        get() = paymentArrangementCalculationProcessor
            .map(PaymentCalculationScheduleMapper)

    /**
     * Reads termsAccepted, which is declared below; this is fine only because the getter is
     * evaluated when called, after construction.
     */
    val termsEnrollButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() = termsAccepted
            .map(TermsEnrollButtonResultMapper)

    /**
     * Starts false; toSerialized serializes the onNext calls made by the checkbox and back
     * handlers.
     */
    private val termsAccepted: FlowableProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess).toSerialized()

    /**
     * Pushes the down payment first, so balanceRemainder already reflects it when the count is
     * recomputed with the unchanged monthly amount.
     */
    fun setDownPayment(amount: Double) {
        downPaymentProcessor.onNext(amount.dataModelSuccess)

        disposables += installmentAmountProcessor.firstOrError()
            .subscribeBy(
                onSuccess = { either ->
                    either.map {
                        recalculateInstallmentCount(it)
                    }
                }
            )
    }

    /**
     * The amount is pushed before the recompute, which reads only the current remainder, so the
     * count follows the amount the user just typed.
     */
    fun setInstallmentAmount(amount: Double) {
        installmentAmountProcessor.onNext(amount.dataModelSuccess)

        recalculateInstallmentCount(amount)
    }

    /**
     * Computes the count from the first current remainder and the given amount; a Left remainder
     * leaves the count unchanged.
     */
    private fun recalculateInstallmentCount(amount: Double) {
        disposables += balanceRemainder.firstOrError()
            .map(RecalculateInstallmentCountFunction(amount))
            .subscribeBy(
                onSuccess = { either ->
                    either.map { count ->
                        installmentCountProcessor.onNext(count.dataModelSuccess)
                    }
                }
            )
    }

    /**
     * Mirrors onSelectDefaultPlanButtonClicked but records the CUSTOM plan type.
     */
    fun onSelectCustomPlanButtonClicked() {
        paymentArrangementPlanTypeSelection.onNext(
            AnalyticsConstants.PayArrangementPlanType.CUSTOM.dataModelSuccess
        )
        selectPaymentPlan()
    }

    /**
     * The selection analytics reads the count before calculate is called. Each part of the chain
     * takes its first value, so the request uses the inputs as they were at the moment of the
     * click.
     */
    private fun selectPaymentPlan() {
        trackSelectedPayArrangement()

        disposables += Flowable.combineLatest(
            accountsDataStore.getSelectedAccountId(), downPaymentProcessor, installmentAmountProcessor,
            Either.combine3(SelectPaymentPlanFunction)
        )
            .firstOrError()
            .flatMap { state ->
                state.flatMapSingle { (account, downPayment, monthlyPayment) ->
                    payArrangementDataStore.calculate(account, downPayment, monthlyPayment)
                }
            }
            .map { result ->
                // Keep the calculation for the review and confirmation steps
                result.map { calculation ->
                    paymentArrangementCalculationProcessor.onNext(calculation.dataModelSuccess)
                }
                // Errors are still sent to showReviewPlanScreen: a missing connection becomes
                // UIError.NoInternet, and every other data error becomes UIError.General.
                when (result) {
                    is Either.Right -> Unit.uiModelSuccess
                    is Either.Left -> {
                        val error: UIError =
                            if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                        error.uiModelError
                    }
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = {
                    navigator.showReviewPlanScreen.onNext(it)
                }
            )
    }

    /**
     * Reports the current payment count, if it is Right.
     */
    private fun trackSelectedPayArrangement() {
        disposables += installmentCountProcessor.firstOrError()
            .subscribeBy(
                onSuccess = { either ->
                    either.map {
                        analyticsReporter.trackPayArrangementSelected(it)
                    }
                }
            )
    }

    /**
     * Sends the calculation stored by selectPaymentPlan together with the selected account id; the
     * result, whether success or error, goes to showConfirmationSignUp.
     */
    fun confirmPaymentArrangement() {
        disposables += Flowable.combineLatest(
            accountsDataStore.getSelectedAccountId(), paymentArrangementCalculationProcessor,
            Either.combine2 { accountId: String, calculation: PaymentArrangementCalculation -> accountId to calculation }
        )
            .firstOrError()
            .flatMap {
                it.flatMapSingle { (accountId, calculation) ->
                    payArrangementDataStore
                        .confirm(accountId, calculation)
                }
            }
            .map { it.toConfirmResult() }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = {
                    navigator.showConfirmationSignUp.onNext(it)
                }
            )

        // A separate subscription for the final-enroll analytics; it does not wait for the confirm
        // call and fires once both a plan type and a count exist.
        disposables += Flowable.combineLatest(
            paymentArrangementPlanTypeSelection, installmentCountProcessor,
            Either.combine2 { analyticsPlaytype: AnalyticsConstants.PayArrangementPlanType, paymentCount: Int ->
                analyticsReporter.trackPayArrangementFinalEnroll(paymentCount, analyticsPlaytype)
            }
        )
            .firstOrError()
            .subscribe()
    }

    fun showDeclineTermsDialog() {
        navigator.showDeclineTermsDialog.onNext(uiModelUnit)
    }

    /**
     * The close and confirmation-done actions both end in the same exit event.
     */
    fun onClosePayArrangement() {
        exitToOverview()
    }

    private fun exitToOverview() {
        navigator.exitToOverview.onNext(uiModelUnit)
    }

    fun onTermsCheckboxChecked(isChecked: Boolean) {
        termsAccepted.onNext(isChecked.dataModelSuccess)
    }

    /**
     * Clears the terms acceptance so the box has to be checked again after going back.
     */
    fun onBackPressed() {
        termsAccepted.onNext(false.dataModelSuccess)
    }

    fun onConfirmationDoneButtonClick() {
        exitToOverview()
    }

    /**
     * The make-payment flow gets the selected account id; the analytics call runs at once and does
     * not wait for the id lookup.
     */
    fun onConfirmationPayDownPaymentButtonClick() {
        disposables += accountsDataStore.getSelectedAccountId().firstOrError()
            .subscribeBy(
                onSuccess = {
                    it.map { selectedAccount ->
                        navigator.goToMakePaymentFlow.onNext(selectedAccount.uiModelSuccess)
                    }
                }
            )

        analyticsReporter.trackPayArrangementMakePayment()
    }

    fun exitEnrollmentFlow() {
        navigator.exitEnrollmentFlow.onNext(uiModelUnit)
    }

    /**
     * Each field is one destination; payloads are Either, so a screen can also receive an error,
     * as showReviewPlanScreen does after a failed calculate.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showPendingDownPaymentScreen =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val showPlanDetailsScreen =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val showInfoCarouselScreen =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val showIncreaseAccessDialog =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val showIncreaseAccessScreen =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        /**
         * Carries the title, body and button text built by getIneligibleDialogParams.
         */
        val showIneligibleDialog =
            NavigatorProcessor.create<Either<UIError, IneligibleDialogParams>>()

        val showDefaultPlansScreen =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val showCalculationScreen =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val showReviewPlanScreen =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val showConfirmationSignUp =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val showDeclineTermsDialog =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val exitEnrollmentFlow =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        val exitToOverview =
            NavigatorProcessor.create<Either<UIError, Unit>>()

        /**
         * Carries the selected account id for the payment flow.
         */
        val goToMakePaymentFlow =
            NavigatorProcessor.create<Either<UIError, String>>()

        /**
         * Carries the moratorium type so that onLeaveAppChoice can be called back with it.
         */
        val showLeaveAppDialog =
            NavigatorProcessor.create<Either<UIError, MoratoriumPlanType>>()

        /**
         * Carries the url of the chosen moratorium plan type.
         */
        val launchExternalURL =
            NavigatorProcessor.create<Either<UIError, StringResource>>()
    }
}
