/*
 * Exposes the service choice screen's state: it loads the selected account's plans and enrollment
 * status, turns them into UI-ready streams and sends user actions out as navigation events. Every
 * data fetch starts from the first selected account id, goes through the data stores and the
 * loading spinner, and ends as an Either whose error side is mapped to a UIError by toUIModel. The
 * screen reads the Flowable properties for display and calls the action methods, and each action
 * method emits on one of the Navigator's processors.
 */
package com.solretia.weenergies.screens.servicechoice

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
import com.solretia.weenergies.datastore.ServiceChoiceDataStore
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoicePlanType
import com.solretia.weenergies.models.ServiceChoiceStatus
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.Single

class ServiceChoiceViewModel(
    private val serviceChoiceDataStore: ServiceChoiceDataStore,
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<ServiceChoiceViewModel>() {
    /**
     * The screen subscribes to these processors, and the action methods below only push events
     * into them, so the view model never navigates directly.
     */
    val navigator: Navigator = Navigator()

    /**
     * Only the first account id is used, so later changes to the selected account do not refetch
     * the plan list through this stream.
     */
    private val serviceChoicePlanList: Single<Either<DataError, List<ServiceChoicePlan>>> =
        accountsDataStore.selectedAccountId
            .firstOrError()
            .flatMap { accountIdEither ->
                accountIdEither.flatMapSingle { accountId ->
                    serviceChoiceDataStore.getServiceChoicePlans(accountId)
                }
            }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * This is built once at construction and shared by displayEnrolledState and enrollmentLabel. A
     * status with isEnrolled true but no enrolledPlan counts as not enrolled, so the label and
     * tabs cannot show enrollment without a plan to point at.
     */
    private val isEnrolled: Flowable<Either<DataError, Boolean>> =
        getServiceChoiceAccountStatus()
            .map { serviceChoiceStatusEither ->
                serviceChoiceStatusEither.map { serviceChoiceStatus ->
                    serviceChoiceStatus.isEnrolled
                        && serviceChoiceStatus.enrolledPlan != null
                }
            }

    /**
     * Each call builds a new chain, so planTabsInfo, which calls this again, makes its own status
     * request rather than reusing isEnrolled.
     */
    private fun getServiceChoiceAccountStatus(): Flowable<Either<DataError, ServiceChoiceStatus>> {
        return accountsDataStore.selectedAccountId
            .take(1)
            .flatMap { accountIdEither ->
                accountIdEither.flatMapFlowable { accountId ->
                    refresher
                        .addSingle { serviceChoiceDataStore.getServiceChoiceStatus(accountId) }
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
    }

    /**
     * Each access returns a new mapped Flowable, but all of them share the isEnrolled upstream.
     */
    val displayEnrolledState: Flowable<Either<UIError, Boolean>> get() {
        return isEnrolled
            .map { either ->
                either.toUIModel()
            }
    }

    /**
     * The pair is the label drawable first and its accessibility string second, so the icon and
     * its spoken text always come from the same branch.
     */
    val enrollmentLabel: Flowable<Either<UIError, Pair<Int, Int>>> get() {
        return isEnrolled
            .map { either ->
                either.map { isEnrolled ->
                    if (isEnrolled) {
                        R.drawable.ic_label_enrolled to R.string.accessibility_enrolled
                    } else {
                        R.drawable.ic_label_not_enrolled to R.string.accessibility_not_enrolled
                    }
                }
            }
            .map { either ->
                either.toUIModel()
            }
    }

    /**
     * combineLatest emits again whenever the status stream emits, pairing the new status with the
     * last plan list. combine2 yields an error if either input is an error.
     */
    val planTabsInfo: Flowable<Either<UIError, List<List<UIServiceChoiceListItem>>>> get() =
        Flowable.combineLatest(
            serviceChoicePlanList.toFlowable(),
            getServiceChoiceAccountStatus(),
            Either.combine2 { serviceChoicePlans: List<ServiceChoicePlan>, serviceChoiceStatus: ServiceChoiceStatus ->
                val enrolledPlan = serviceChoiceStatus.enrolledPlan
                // The outer list has two tabs. For plans [A: REPAIR, B: REPAIR_AND_REPLACE], the
                // result is [[A], [header, B]].
                listOf(
                    serviceChoicePlans.filter { plan -> plan.type == ServiceChoicePlanType.REPAIR }.map { plan ->
                        forUI(
                            plan,
                            enrolledPlan
                        )
                    },
                    mutableListOf<UIServiceChoiceListItem>(UIServiceChoiceHeader).apply {
                        // The header is added before the plans so that it heads the
                        // repair-and-replace tab only.
                        addAll(
                            serviceChoicePlans.filter { plan -> plan.type == ServiceChoicePlanType.REPAIR_AND_REPLACE }
                                .map { plan ->
                                    forUI(
                                        plan,
                                        enrolledPlan
                                    )
                                }
                        )
                    }
                )
            }
        ).map { either ->
            either.toUIModel()
        }

    /**
     * An enrolled plan opens its details. Any other plan records the initial-enroll analytics
     * event and starts enrollment with the underlying ServiceChoicePlan rather than the UI model.
     */
    fun selectPlan(serviceChoicePlan: UIServiceChoicePlan) {
        if (serviceChoicePlan.isEnrolled) {
            navigator.showPlanDetailsScreen.onNext(uiModelUnit)
        } else {
            analyticsReporter.trackServiceChoiceInitialEnroll()
            navigator.startEnrollmentFlow.onNext(serviceChoicePlan.data.uiModelSuccess)
        }
    }

    fun onCallCustomerSupportClick() {
        navigator.showPhoneNumberModal.onNext(WecPhoneNumber.SERVICE_CHOICE_SUPPORT.uiModelSuccess)
    }

    /**
     * This emits the string resource id of the terms URL, so the screen resolves the actual URL.
     */
    fun onServiceDetailsClick() {
        navigator.launchServiceDetailsPdf
            .onNext(R.string.service_choice_terms_and_conditions_repair_url.uiModelSuccess)
    }

    /**
     * Leaving the app is confirmed first, and the schedule screen launches only from
     * onScheduleOnlineConfirmed.
     */
    fun requestAppointmentOnline() {
        navigator.showConfirmLeaveAppDialog.onNext(uiModelUnit)
    }

    /**
     * The analytics event fires only after the user confirms, not when the dialog is first
     * requested.
     */
    fun onScheduleOnlineConfirmed() {
        analyticsReporter.trackOnlineApptServiceChoiceClick()
        navigator.launchScheduleOnlineScreen.onNext(uiModelUnit)
    }

    private fun forUI(
        plan: ServiceChoicePlan,
        enrolledPlan: ServiceChoicePlan?
    ): UIServiceChoicePlan {
        // Plans are matched by name. With no enrolled plan, the comparison is against null.
        val isEnrolled = plan.name == enrolledPlan?.name
        // Order matters. The enrolled plan gets "plan details". An unenrolled repair-and-replace
        // plan gets no button. Any plan is buttonless while another plan is enrolled. Only an
        // unenrolled repair plan with no enrollment gets "select".
        val cta = when {
            isEnrolled -> StringResource(R.string.plan_details)
            plan.type == ServiceChoicePlanType.REPAIR_AND_REPLACE -> null
            enrolledPlan != null -> null
            else -> StringResource(R.string.select)
        }

        return UIServiceChoicePlan(
            data = plan,
            name = plan.name,
            description = plan.description,
            monthlyFee = plan.basePrice,
            standardOfferings = plan.standardOfferings,
            addOns = plan.addOns,
            type = plan.type,
            isEnrolled = isEnrolled,
            cardButtonText = cta
        )
    }

    /**
     * Each processor carries one kind of navigation event, wrapped in Either so that errors travel
     * the same path as successes.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showPlanDetailsScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val startEnrollmentFlow: NavigatorProcessor<Either<UIError, ServiceChoicePlan>> = NavigatorProcessor.create()
        val showConfirmLeaveAppDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showPhoneNumberModal: NavigatorProcessor<Either<UIError, WecPhoneNumber>> = NavigatorProcessor.create()
        val launchScheduleOnlineScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchServiceDetailsPdf: NavigatorProcessor<Either<UIError, Int>> = NavigatorProcessor.create()
    }
}

// Turns a data result into a UI result; a missing connection becomes UIError.NoInternet, any other error UIError.General.
private fun <T> Either<DataError, T>.toUIModel(): Either<UIError, T> =
    when (this) {
        is Either.Right -> b.uiModelSuccess
        is Either.Left -> {
            val error: UIError = if (a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
            error.uiModelError
        }
    }
