/*
 * Declares the app's analytics contract: one call per tracked user action, screen or error, plus
 * calls that start and end a performance trace and one that sets user properties. Every method has
 * an empty default body, so an implementation overrides only the events it reports, and callers
 * may invoke any method without knowing what backs the service. No method returns a value, so
 * callers get no signal of whether an event was recorded. Signatures use types from the models,
 * dashboard, onboarding and outages packages and from AnalyticsConstants, which ties the calling
 * screens to these parameter lists.
 */
package com.solretia.weenergies.service.analytics

import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingNotificationCategory
import com.solretia.weenergies.screens.outages.QuestionInputType
import com.solretia.weenergies.service.analytics.AnalyticsConstants.PaperFreeLocation
import com.solretia.weenergies.service.analytics.AnalyticsConstants.PaperFreeStatus
import com.solretia.weenergies.service.analytics.AnalyticsConstants.PayArrangementPlanType
import com.solretia.weenergies.service.analytics.AnalyticsConstants.PaymentOptionLocation

/**
 * Because no member is abstract, an object expression such as object : AnalyticsService {} is a
 * complete implementation whose calls all do nothing.
 */
interface AnalyticsService {
    /**
     * Start/stop performance traces
     */

    fun startTrace(analyticsTag: String){}
    /**
     * endTrace takes no tag, so matching it to the trace opened by startTrace rests on state the
     * implementation keeps; with the empty defaults, an unmatched start or end has no effect.
     */
    fun endTrace(){}

    /**
     * [SIGN IN] This is to be logged whenever user is authenticated.
     * [newSignIn] tells whether this is a new sign-in
     */
    fun trackSignInSuccess(newSignIn: Boolean) {}

    /**
     * Carries no reason for the failure; a caller that wants the cause recorded has to pass it
     * through another method such as trackError.
     */
    fun trackSignInFailure() {}

    fun trackSignOut() {}

    /**
     * [NAVIGATION] - all items in NavigationItem
     */
    fun trackViewDashboardTab(tab: NavigationItem) {}

    /**
     * [BILLING AND PAYMENTS - Make Payment - Pay One-time Amount] - when customer
     * makes one time payment for a bill
     */
    fun trackPayBill(
        premiseType: String,
        paymentAmountType: String,
        paymentMethod: String,
        paymentAmount: Double) {}

    /**
     * [BILLING AND PAYMENTS - Make Payment] - when customer taps on Payment button
     */
    fun trackMakePaymentTapped() {}

    /**
     * [BILLING AND PAYMENTS - Make Payment - Add Bank Account] - when customer adds bank account
     */
    fun trackAddBankAcct() {}

    fun trackAddAccount() {}

    fun trackRemoveEnergyAccount() {}

    fun trackManageBillingPayment() {}

    /**
     * Unlike trackPayBill, this takes no premiseType, so an attempt and its completed payment are
     * reported with different sets of fields.
     */
    fun trackPayBillAttempt(paymentAmountType: String, paymentMethod: String, paymentAmount: Double) {}

    fun trackSubmitDollarLimit() {}

    fun trackEditDollarLimit() {}

    fun trackViewPaymentHistory() {}

    fun trackPaymentConfirmationClose() {}

    fun trackPayArrangementMakePayment() {}

    /**
     * installmentCount is a plain Int; nothing in this interface checks that it is positive or
     * within the plan's allowed range.
     */
    fun trackPayArrangementSelected(installmentCount: Int) {}

    fun trackPayArrangementLearnMoreClick() {}

    fun trackPayArrangementViewTerms() {}

    /**
     * Receives the whole list of reasons at once; with the default body an empty list and a long
     * one are treated the same, and any trimming or joining of messages is left to the
     * implementation.
     */
    fun trackPayArrangementsEnrollmentIneligibility(reasons: List<DisplayMessage>) {}

    /**
     * Takes the same installmentCount as trackPayArrangementSelected plus the plan type, so the
     * final enrollment carries both the count and the kind of plan chosen.
     */
    fun trackPayArrangementFinalEnrollClick(installmentCount: Int, type: PayArrangementPlanType) {}

    fun trackManageStartServiceClick() {}

    fun trackManageMoveServiceClick() {}

    fun trackManageStopServiceClick() {}

    fun trackBudgetBillingFromSettingsClick() {}

    fun trackBudgetBillingReviewTermsClick() {}

    fun trackBudgetBillingBeginEnrollClick() {}

    fun trackBudgetBillingEnrollmentIneligibility(reasons: List<DisplayMessage>) {}

    fun trackBudgetBillingBeginUnenrollClick() {}

    fun trackBudgetBillingLearnMoreClick() {}

    fun trackBudgetBillingFinalEnrollClick() {}

    fun trackBudgetBillingFinalUnenrollClick() {}

    fun trackPayArrangementPastDueClick() {}

    fun trackIncreaseAccessBeginEnrollClick() {}

    fun trackAutoPaymentCancelConfirmClick() {}

    fun trackAutoPaymentCancelNoClick() {}

    /**
     * location is nullable, so a caller may report this click without knowing where it came from,
     * and an implementation has to accept null.
     */
    fun trackIncreaseAccessFinalClick(location: PaymentOptionLocation?) {}

    fun trackAutomaticPaymentBeginEnrollClick() {}

    fun trackAutomaticPaymentCancelClick() {}

    fun trackAutomaticPaymentUpdateClick() {}

    fun trackAutomaticPaymentEnrollmentIneligibility(reasons: List<DisplayMessage>) {}

    fun trackAutomaticPaymentFinalEnrollClick() {}

    fun trackBillingPaymentSettingsBack() {}

    fun trackAutomaticPaymentBeginUnenrollClick() {}

    fun trackAutomaticPaymentFinalUnenrollClick() {}

    fun trackAutopayLearnMoreClick() {}

    fun trackAutopayFromSettingsClick() {}

    fun trackCancelScheduledPayment() {}

    fun trackCustomPayArrangementClick() {}

    fun trackCallCustomerServiceClick() {}

    fun trackAskMeLater(notification: OnboardingNotificationCategory) {}

    fun trackPropertyNotServiceArea(screenName: String) {}

    fun trackUnableFindStartAddress(screenName: String) {}

    fun trackStartAddressTapped() {}

    fun trackCallToServiceChoiceClick() {}

    fun trackServiceChoiceClick() {}

    fun trackServiceChoiceFromSettingsClick() {}

    fun trackScheduleAppointmentClose() {}

    fun trackScheduleAppointmentCallClick() {}

    fun trackScheduleAppointmentOnlineClick() {}

    fun trackOnlineApptServiceChoiceClick() {}

    fun trackServiceChoiceInitialEnroll() {}

    fun trackServiceChoiceFinalEnroll(planName: String) {}

    fun trackReportOutageStart() {}

    /**
     * Each hazard and lights-out choice is a separate Boolean, so a report naming two hazards sets
     * two flags true at once; files is a count, e.g. two attachments give files = 2, and nothing
     * here rejects a negative value.
     */
    fun trackSubmitReportOutage(
        fallenTreeSelected: Boolean,
        downedWireSelected: Boolean,
        loudNoiseSelected: Boolean,
        hangingFuseSelected: Boolean,
        otherSelected: Boolean,
        allLightsOut: Boolean,
        someLightsOut: Boolean,
        tempCallback: Boolean,
        files: Int
    ) {}

    fun trackWinterProtectionMoratoriumClick() {}

    fun trackColdWeatherRuleMoratoriumClick() {}

    fun trackNoApptCustomerService() {}

    fun trackIneligibleApptCustomerService() {}

    fun trackViewSupport() {}

    fun trackViewAppointment() {}

    fun trackViewFAQ() {}

    fun trackCallForSupportClick() {}

    fun trackViewOutageCard() {}

    fun trackTapOutageCard() {}

    fun trackViewOutageMap() {}

    fun trackDisconnectionsSupportClick() {}

    fun trackNaturalGasLeakClick() {}

    fun trackElectricalEmergencyClick() {}

    /**
     * The report type is passed as the outage screen's QuestionInputType, so the call variants are
     * limited to whatever values that type defines.
     */
    fun trackOutageCall(reportType: QuestionInputType) {}

    fun trackUsageEnergyEfficiencyPrograms() {}

    fun trackOverviewEnergyEfficiencyDismiss() {}

    fun trackOverviewEnergyEfficiencyLearnMore() {}

    /**
     * Click and dismissal take the same OverviewCard, so both actions on one card are reported
     * under the same category value.
     */
    fun trackContextualCardClick(category: OverviewCard) {}

    fun trackContextualCardDismissal(category: OverviewCard) {}

    /**
     * Takes the same three String parameters in the same order as trackViewApptDetails, so a
     * caller can pass one set of appointment values to both.
     */
    fun trackUpdateAppointment(orderType: String, scheduleReschedule1: String, scheduleReschedule2: String) {}

    fun trackViewApptDetails(orderType: String, scheduleReschedule1: String, scheduleReschedule2: String) {}

    fun trackAppDownForMaintenance() {}

    fun trackAppDownForTechnicalDifficulties() {}

    fun trackYearlyUsage() {}

    fun trackLoadMoreMonths() {}

    fun trackExitStart() {}

    fun trackExitStop() {}

    fun trackExitMove() {}

    fun trackMovingToAddressTapped() {}

    fun trackMailingAddressInStopTapped() {}

    /**
     * Unlike trackExitMove, this records both the screen and the step the user left from.
     */
    fun trackExitMoveOrders(screenName: String, exitStep: String) {}

    fun trackSubmitStart() {}

    fun trackSubmitStop() {}

    fun trackSubmitMove() {}

    fun trackSubmitMoveOrders(screenName: String) {}

    /**
     * premiseType may be null while optIn and location are required, so the choice and where it
     * was made are always passed even when the premise is unknown.
     */
    fun trackPaperlessBillingEnrollment(
        premiseType: String?,
        optIn: Boolean,
        location: PaperFreeLocation
    ) {}

    /**
     * [NOTIFICATION PREFERENCES] - when customer opts in to a notification channel
     */
    fun trackOptInEvent(category: String, notification: NotificationType, channel: NotificationChannel, dollarThreshold: Int, numberOfDays: Int) {}

    /**
     * [NOTIFICATION PREFERENCES] - when customer opts out of a notification channel
     */
    fun trackOptOutEvent(category: String, notification: NotificationType, channel: NotificationChannel, dollarThreshold: Int, numberOfDays: Int) {}

    fun trackRegistrationEvent() {}

    /**
     * [PROFILE] - when customer removes email address
     */
    fun trackRemoveEmailAddress() {}

    /**
     * [PROFILE] - when customer removes mobile number
     */
    fun trackRemoveMobileNumber() {}

    /**
     * screenName is required but workStatus may be null, so the screen is reported even when no
     * work status is available.
     */
    fun trackOutageScreen(screenName: String, workStatus: String?) {}

    fun trackOutageSettingsBack() {}

    /**
     * The error arrives as plain text, so a caller holding an exception must turn it into a String
     * first.
     */
    fun trackError(error: String) {}

    /**
     * Sets the user properties attached to analytics events
     */
    fun setUserProperties(
        accountType: String?,
        premiseType: String?,
        brand: String?,
        outageNotificationsEnabled: Boolean?,
        billingAndPaymentNotificationsEnabled: Boolean?,
        thresholdLimitNotificationsEnabled: Boolean?,
        newsAndUpdatesNotificationsEnabled: Boolean?,
        usageNotificationsEnabled: Boolean?,
        paperFreeBillingStatus: PaperFreeStatus?,
        bankAccountLinked: Boolean?,
        creditCardLinked: Boolean?,
        googlePayLinked: Boolean?,
        zipCode: Int?,
        azureId: String?,
        stormModeEnabled: Boolean?) {}

    /**
     * Both identifiers are required Strings; a caller without an action still has to pass some
     * value.
     */
    fun trackBannerCardClick(bannerId: String, actionId: String) {}

    /**
     * The storm-mode banner has its own parameterless call instead of going through
     * trackBannerCardClick with identifiers.
     */
    fun trackBannerStormModeClick() {}
}
