/*
 * Declares the analytics contract the app reports through: one method per tracked user action,
 * screen view or outcome, plus user-property updates and a pair of calls that bracket a timed
 * trace. Every member is abstract, so what is recorded, and where, is decided entirely by the
 * implementing class. Several events take domain types such as NotificationType, OverviewCard,
 * NavigationItem or QuestionInputType rather than raw strings, which leaves turning them into
 * event values to the implementation. Most methods take no arguments at all, so the method chosen
 * is itself the event.
 */
package com.solretia.weenergies.logging.analytics

import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingNotificationCategory
import com.solretia.weenergies.screens.outages.QuestionInputType
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.utils.StringResource

interface AnalyticsReporter {
    /**
     * Reports a payment with its amount; amount type and payment method are free-form strings, so
     * their allowed values are fixed by callers and not checked here.
     */
    fun trackPayBill(premiseType: String, paymentAmountType: String, paymentMethod: String, paymentAmount: Double)

    /**
     * Same data as trackPayBill minus the premise type, so an attempt can be reported apart from
     * trackPayBill.
     */
    fun trackPayBillAttempt(paymentAmountType: String, paymentMethod: String, paymentAmount: Double)
    /**
     * Every parameter defaults to null, so a caller names only what it knows, e.g.
     * setUserProperties(stormModeEnabled = true); an implementation cannot tell an omitted
     * argument from an explicit null, so null cannot mean "clear this property" separately from
     * "leave it alone".
     */
    fun setUserProperties(
        accountType: String? = null,
        premiseType: String? = null,
        brand: String? = null,
        outageNotificationsEnabled: Boolean? = null,
        billingAndPaymentNotificationsEnabled: Boolean? = null,
        thresholdLimitNotificationsEnabled: Boolean? = null,
        newsAndUpdatesNotificationsEnabled: Boolean? = null,
        usageNotificationsEnabled: Boolean? = null,
        paperFreeBillingStatus: AnalyticsConstants.PaperFreeStatus? = null,
        bankAccountLinked: Boolean? = null,
        creditCardLinked: Boolean? = null,
        googlePayLinked: Boolean? = null,
        zipCode: Int? = null,
        azureId: String? = null,
        stormModeEnabled: Boolean? = null
    )

    fun trackWinterProtectionMoratoriumClick()
    fun trackColdWeatherRuleMoratoriumClick()
    fun trackNaturalGasLeakClick()
    fun trackElectricalEmergencyClick()
    fun trackBudgetBillingFromSettingsClick()
    fun trackBudgetBillingLearnMoreClick()
    fun trackBudgetBillingBeginEnrollClick()
    fun trackBudgetBillingBeginUnenrollClick()
    fun trackBudgetBillingFinalEnrollClick()
    fun trackBudgetBillingFinalUnenrollClick()
    fun trackBudgetBillingReviewTermsClick()
    fun trackServiceChoiceFromSettingsClick()
    fun trackServiceChoiceClick()
    fun trackServiceChoiceInitialEnroll()
    fun trackServiceChoiceFinalEnroll(planName: String)
    fun trackIncreaseAccessBeginEnrollClick()
    /**
     * location is nullable, so the click can still be reported when no entry point is supplied.
     */
    fun trackIncreaseAccessFinalClick(location: AnalyticsConstants.PaymentOptionLocation?)
    fun trackAutopayFromSettingsClick()
    fun trackAutopayLearnMoreClick()
    fun trackAutomaticPaymentBeginEnrollClick()
    fun trackAutomaticPaymentFinalEnrollClick()
    fun trackAutomaticPaymentBeginUnenrollClick()
    fun trackAutomaticPaymentFinalUnenrollClick()
    fun trackError(error: String)
    fun trackSignInSuccess(newSignIn: Boolean)
    fun trackSignInFailure()
    fun trackCallForSupportClick()
    fun trackCallCustomerServicePhoneClick()
    fun trackCallToServiceChoiceClick()
    fun trackOnlineApptServiceChoiceClick()
    fun trackManageStartServiceClick()
    fun trackViewSupport()
    fun trackDisconnectionsSupportClick()
    fun trackScheduleAppointmentCallClick()
    fun trackScheduleAppointmentOnlineClick()
    fun trackScheduleAppointmentClose()
    fun trackAutomaticPaymentCancelClick()
    fun trackAutomaticPaymentUpdateClick()
    fun trackAutoPaymentCancelConfirmClick()
    fun trackAutoPaymentCancelNoClick()
    /**
     * trackUpdateAppointment below takes the same three strings in the same order.
     */
    fun trackViewApptDetails(orderType: String, scheduleReschedule1: String, scheduleReschedule2: String)
    fun trackUpdateAppointment(orderType: String, scheduleReschedule1: String, scheduleReschedule2: String)
    fun trackViewAppointment()
    fun trackPaymentConfirmationClose()
    fun trackCustomPayArrangementClick()
    fun trackViewOutageCard()
    fun trackTapOutageCard()
    fun trackViewOutageMap()
    fun trackReportOutageStart()
    /**
     * Each checkbox arrives as its own Boolean rather than as a collection, and files is a plain
     * Int, so zero is a valid value.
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
    )

    fun trackOutageCall(reportType: QuestionInputType)
    fun trackOutageSettingsBack()
    fun trackViewDashboardTab(tab: NavigationItem)
    fun trackViewFAQ()
    fun trackContextualCardClick(category: OverviewCard)
    fun trackContextualCardDismissal(category: OverviewCard)
    fun trackBannerCardClick(bannerId: String, actionId: String)
    fun trackBannerStormModeClick()
    fun trackViewPaymentHistory()
    fun trackManageBillingPayment()
    fun trackManageStopServiceClick()
    fun trackManageMoveServiceClick()
    fun trackAddBankAcct()
    fun trackCancelScheduledPayment()
    fun trackSignOut()
    fun trackRegistrationEvent()
    fun trackAppDownForMaintenance()
    fun trackAppDownForTechnicalDifficulties()
    fun trackEditDollarLimit()
    fun trackSubmitDollarLimit()
    fun trackOverviewEnergyEfficiencyDismiss()
    fun trackOverviewEnergyEfficiencyLearnMore()
    fun trackUsageEnergyEfficiencyPrograms()
    fun trackYearlyUsage()
    fun trackLoadMoreMonths()
    fun trackRemoveMobileNumber()
    fun trackRemoveEmailAddress()
    fun trackRemoveEnergyAccount()
    fun trackAddAccount()
    fun trackExitMove()
    fun trackSubmitMove()
    fun trackBillingPaymentSettingsBack()
    fun trackUnableFindStartAddress(screenName: String)
    fun trackMakePaymentTapped()
    fun trackPropertyNotServiceArea(screenName: String)
    fun trackStartAddressTapped()
    fun trackMailingAddressInStopTapped()
    fun trackMovingToAddressTapped()
    fun trackIneligibleApptCustomerService()
    fun trackNoApptCustomerService()
    /**
     * workStatus is nullable, so a screen can be tracked without any status.
     */
    fun trackOutageScreen(screenName: String, workStatus: String?)
    fun trackPayArrangementSelected(installmentCount: Int)
    fun trackPayArrangementFinalEnroll(installmentCount: Int, type: AnalyticsConstants.PayArrangementPlanType)
    fun trackPayArrangementPastDueClick()
    fun trackPayArrangementMakePayment()
    fun trackPayArrangementViewTerms()
    fun trackPayArrangementLearnMoreClick()
    fun trackExitStart()
    fun trackExitStop()
    fun trackExitMoveOrders(screenName: String, exitStep: String)
    fun trackSubmitMoveOrders(screenName: String)
    fun trackSubmitStart()
    fun trackSubmitStop()
    fun trackAskMeLater(notification: OnboardingNotificationCategory)
    /**
     * trackOptOutEvent shares this exact signature; dollarThreshold and numberOfDays are required
     * Ints, so callers must pass a value for every notification type.
     */
    fun trackOptInEvent(
        category: StringResource,
        notification: NotificationType,
        channel: NotificationChannel,
        dollarThreshold: Int,
        numberOfDays: Int
    )

    fun trackOptOutEvent(
        category: StringResource,
        notification: NotificationType,
        channel: NotificationChannel,
        dollarThreshold: Int,
        numberOfDays: Int
    )

    /**
     * The reasons list shares its shape with the pay-arrangement and budget-billing variants
     * below, and the type does not rule out an empty list.
     */
    fun trackAutomaticPaymentEnrollmentIneligibility(reasons: List<DisplayMessage>)
    fun trackPayArrangementEnrollmentIneligibility(reasons: List<DisplayMessage>)
    fun trackBudgetBillingEnrollmentIneligibility(reasons: List<DisplayMessage>)
    /**
     * One event covers both enrolling and leaving through optIn; premiseType may be null while
     * location is required.
     */
    fun trackPaperlessBillingEnrollmentEvent(
        premiseType: String?,
        optIn: Boolean,
        location: AnalyticsConstants.PaperFreeLocation
    )

    fun startTrace(analyticsTag: String)
    /**
     * Takes no tag, so linking it to an earlier startTrace depends on state the implementation
     * keeps; nothing in the contract stops a call when no trace was started.
     */
    fun endTrace()
}
