/*
 * Groups the eight bill and payment notification view models into one container, handing them to
 * the shared base along with the data store, analytics reporter and loading spinner. Its only own
 * behaviour is error mapping: a budget-billing adjustment with no contacts is tracked and turned
 * into a dedicated UI error, while every other data error falls through to the base handling.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.NotificationValidationError
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

/**
 * analyticsReporter is kept as a private property, not just passed on, because handleError tracks
 * with it besides the base receiving it.
 */
class NotificationsBillingsAndPaymentsContainerViewModel(
    accountsDataStore: AccountsDataStore,
    notificationDollarLimitViewModel: NotificationDollarLimitViewModel,
    notificationBillReadyViewModel: NotificationBillReadyViewModel,
    notificationBillDueViewModel: NotificationBillDueViewModel,
    notificationBillDueApproachingViewModel: NotificationBillDueApproachingViewModel,
    notificationAutoPaymentViewModel: NotificationAutoPaymentViewModel,
    notificationUsageViewModel: NotificationUsageViewModel,
    notificationBillingAdjustmentViewModel: NotificationBillingAdjustmentViewModel,
    notificationPaymentProcessedViewModel: NotificationPaymentProcessedViewModel,
    private val analyticsReporter: AnalyticsReporter,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseNotificationsContainerViewModel<NotificationsBillingsAndPaymentsContainerViewModel>(
    accountsDataStore,
    listOf(
        notificationDollarLimitViewModel,
        notificationBillReadyViewModel,
        notificationBillDueViewModel,
        notificationBillDueApproachingViewModel,
        notificationAutoPaymentViewModel,
        notificationUsageViewModel,
        notificationBillingAdjustmentViewModel,
        notificationPaymentProcessedViewModel
    ),
    analyticsReporter,
    loadingSpinnerViewModel
) {
    override fun handleError(dataError: DataError): UIError = when (dataError) {
        is NotificationValidationError.BudgetBillingAdjustmentNoContacts -> {
            // The analytics event is sent each time this error is mapped, before the UI error is
            // returned.
            analyticsReporter.trackError("error_budget_billing_no_updates")
            UIError.BudgetBillingAdustmentNoContactMethods
        }
        else -> super.handleError(dataError)
    }
}
