/*
 * Fans out every analytics call from the app to a fixed set of AnalyticsService instances supplied
 * at construction, so callers depend on one AnalyticsReporter while several backends receive the
 * same events. Each override loops over the services in the order they were passed and calls the
 * matching service method with the same arguments; with no services supplied, every call does
 * nothing. The only state is the Context and the service array, neither reassigned after
 * construction, and the Context is used solely to turn StringResource categories into text for the
 * opt-in and opt-out events. No call catches exceptions, so one service that throws stops delivery
 * to the services after it.
 */
package com.solretia.weenergies.logging.analytics

import android.content.Context

import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingNotificationCategory
import com.solretia.weenergies.screens.outages.QuestionInputType
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.service.analytics.AnalyticsService
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

/**
 * The context parameter is kept for the reporter's lifetime and read only by the opt-in and
 * opt-out methods. Because analyticsServices is a vararg, the class sees it as an Array<out
 * AnalyticsService>; a caller can pass services one by one or spread an existing array with *, and
 * passing none is allowed.
 */
class AnalyticsReporterImpl(
    private val context: Context,
    private vararg val analyticsServices: AnalyticsService
) : AnalyticsReporter {
    /**
     * Forwards the whole set of user properties to each service in one call. Every parameter is
     * nullable and is handed on unchanged, so a null here reaches each service as null; what a
     * null means is decided by each service, not here.
     */
    override fun setUserProperties(
        accountType: String?,
        premiseType: String?,
        brand: String?,
        outageNotificationsEnabled: Boolean?,
        billingAndPaymentNotificationsEnabled: Boolean?,
        thresholdLimitNotificationsEnabled: Boolean?,
        newsAndUpdatesNotificationsEnabled: Boolean?,
        usageNotificationsEnabled: Boolean?,
        paperFreeBillingStatus: AnalyticsConstants.PaperFreeStatus?,
        bankAccountLinked: Boolean?,
        creditCardLinked: Boolean?,
        googlePayLinked: Boolean?,
        zipCode: Int?,
        azureId: String?,
        stormModeEnabled: Boolean?,
    ) {
        // Each service is called synchronously in array order, and the method returns only after
        // the last one returns.
        analyticsServices.forEach {
            // Named arguments bind each value to the parameter of the same name, so reordering
            // either signature cannot shift a Boolean into the wrong slot; a new property has to
            // be added both to this signature and to this call.
            it.setUserProperties(
                accountType = accountType,
                premiseType = premiseType,
                brand = brand,
                outageNotificationsEnabled = outageNotificationsEnabled,
                billingAndPaymentNotificationsEnabled = billingAndPaymentNotificationsEnabled,
                thresholdLimitNotificationsEnabled = thresholdLimitNotificationsEnabled,
                newsAndUpdatesNotificationsEnabled = newsAndUpdatesNotificationsEnabled,
                usageNotificationsEnabled = usageNotificationsEnabled,
                paperFreeBillingStatus = paperFreeBillingStatus,
                bankAccountLinked = bankAccountLinked,
                creditCardLinked = creditCardLinked,
                googlePayLinked = googlePayLinked,
                zipCode = zipCode,
                azureId = azureId,
                stormModeEnabled = stormModeEnabled,
            )
        }
    }

    /**
     * Same fan-out as the other events, except that the category arrives as a StringResource and
     * is converted to text, so the services receive a String rather than the resource.
     */
    override fun trackOptInEvent(
        category: StringResource,
        notification: NotificationType,
        channel: NotificationChannel,
        dollarThreshold: Int,
        numberOfDays: Int,
    ) {
        analyticsServices.forEach {
            // context.getString(category) sits inside the loop, so the string is resolved once per
            // service: with two services the lookup runs twice, and with none it never runs.
            it.trackOptInEvent(
                category = context.getString(category),
                notification = notification,
                channel = channel,
                dollarThreshold = dollarThreshold,
                numberOfDays = numberOfDays,
            )
        }
    }

    /**
     * Takes the same parameters and resolves the category the same way as trackOptInEvent; it
     * differs only in calling the service's opt-out method.
     */
    override fun trackOptOutEvent(
        category: StringResource,
        notification: NotificationType,
        channel: NotificationChannel,
        dollarThreshold: Int,
        numberOfDays: Int,
    ) {
        analyticsServices.forEach {
            it.trackOptOutEvent(
                category = context.getString(category),
                notification = notification,
                channel = channel,
                dollarThreshold = dollarThreshold,
                numberOfDays = numberOfDays,
            )
        }
    }

    /**
     * Passes the error text as given; with services A and B, trackError("timeout") calls
     * A.trackError("timeout") and then B.trackError("timeout").
     */
    override fun trackError(error: String) {
        analyticsServices.forEach { it.trackError(error) }
    }

    /**
     * newSignIn is the only value this event carries; the failure and sign-out events below carry
     * none.
     */
    override fun trackSignInSuccess(newSignIn: Boolean) {
        analyticsServices.forEach { it.trackSignInSuccess(newSignIn) }
    }

    override fun trackSignInFailure() {
        analyticsServices.forEach { it.trackSignInFailure() }
    }

    override fun trackSignOut() {
        analyticsServices.forEach { it.trackSignOut() }
    }

    override fun trackRegistrationEvent() {
        analyticsServices.forEach { it.trackRegistrationEvent() }
    }

    /**
     * The reporter method ends in Event but the service method it calls does not; arguments keep
     * the positional order premiseType, optIn, location, and premiseType may be null here.
     */
    override fun trackPaperlessBillingEnrollmentEvent(
        premiseType: String?,
        optIn: Boolean,
        location: AnalyticsConstants.PaperFreeLocation
    ) {
        analyticsServices.forEach { it.trackPaperlessBillingEnrollment(premiseType, optIn, location) }
    }

    /**
     * Arguments are passed by position; paymentAmountType and paymentMethod are both String, so
     * swapping them in either signature would still compile while sending each value to the other
     * field.
     */
    override fun trackPayBillAttempt(
        paymentAmountType: String,
        paymentMethod: String,
        paymentAmount: Double
    ) {
        analyticsServices.forEach { it.trackPayBillAttempt(paymentAmountType, paymentMethod, paymentAmount) }
    }

    /**
     * premiseType is non-null here, unlike in the paperless enrollment event, and is the only
     * addition over trackPayBillAttempt; the same positional String order applies.
     */
    override fun trackPayBill(
        premiseType: String,
        paymentAmountType: String,
        paymentMethod: String,
        paymentAmount: Double
    ) {
        analyticsServices.forEach { it.trackPayBill(premiseType, paymentAmountType, paymentMethod, paymentAmount) }
    }

    override fun trackMakePaymentTapped() {
        analyticsServices.forEach { it.trackMakePaymentTapped() }
    }

    override fun trackReportOutageStart() {
        analyticsServices.forEach { it.trackReportOutageStart() }
    }

    /**
     * Carries one flag per outage condition plus tempCallback and a count of files.
     */
    override fun trackSubmitReportOutage(
        fallenTreeSelected: Boolean,
        downedWireSelected: Boolean,
        loudNoiseSelected: Boolean,
        hangingFuseSelected: Boolean,
        otherSelected: Boolean,
        allLightsOut: Boolean,
        someLightsOut: Boolean,
        tempCallback: Boolean,
        files: Int,
    ) {
        // The nine values go by position, and eight adjacent Booleans mean a reordered service
        // signature would not be caught by the compiler; keep this order identical to the
        // parameter list above when adding or removing a flag.
        analyticsServices.forEach { it.trackSubmitReportOutage(fallenTreeSelected,
            downedWireSelected,
            loudNoiseSelected,
            hangingFuseSelected,
            otherSelected,
            allLightsOut,
            someLightsOut,
            tempCallback,files) }
    }

    override fun trackOutageCall(reportType: QuestionInputType) {
        analyticsServices.forEach { it.trackOutageCall(reportType) }
    }

    override fun trackCallForSupportClick() {
        analyticsServices.forEach { it.trackCallForSupportClick() }
    }

    /**
     * The reporter and service names differ: this phone-click event is delivered through the
     * service's trackCallCustomerServiceClick.
     */
    override fun trackCallCustomerServicePhoneClick() {
        analyticsServices.forEach { it.trackCallCustomerServiceClick() }
    }

    override fun trackDisconnectionsSupportClick() {
        analyticsServices.forEach { it.trackDisconnectionsSupportClick() }
    }

    override fun trackAppDownForTechnicalDifficulties() {
        analyticsServices.forEach { it.trackAppDownForTechnicalDifficulties() }
    }

    override fun trackCancelScheduledPayment() {
        analyticsServices.forEach { it.trackCancelScheduledPayment() }
    }

    /**
     * The OnboardingNotificationCategory is passed through unchanged as the enum value, not as
     * text.
     */
    override fun trackAskMeLater(notification: OnboardingNotificationCategory) {
        analyticsServices.forEach { it.trackAskMeLater(notification) }
    }

    override fun trackNaturalGasLeakClick() {
        analyticsServices.forEach { it.trackNaturalGasLeakClick() }
    }

    override fun trackElectricalEmergencyClick() {
        analyticsServices.forEach { it.trackElectricalEmergencyClick() }
    }

    override fun trackBudgetBillingLearnMoreClick() {
        analyticsServices.forEach { it.trackBudgetBillingLearnMoreClick() }
    }

    override fun trackBudgetBillingBeginEnrollClick() {
        analyticsServices.forEach { it.trackBudgetBillingBeginEnrollClick() }
    }

    override fun trackBudgetBillingReviewTermsClick() {
        analyticsServices.forEach { it.trackBudgetBillingReviewTermsClick() }
    }

    override fun trackBudgetBillingFinalEnrollClick() {
        analyticsServices.forEach { it.trackBudgetBillingFinalEnrollClick() }
    }

    /**
     * The same reasons list object is handed to each service in turn; nothing here copies or
     * filters it, and an empty list is forwarded as empty.
     */
    override fun trackBudgetBillingEnrollmentIneligibility(reasons: List<DisplayMessage>) {
        analyticsServices.forEach { it.trackBudgetBillingEnrollmentIneligibility(reasons) }
    }

    override fun trackBudgetBillingBeginUnenrollClick() {
        analyticsServices.forEach { it.trackBudgetBillingBeginUnenrollClick() }
    }

    override fun trackBudgetBillingFinalUnenrollClick() {
        analyticsServices.forEach { it.trackBudgetBillingFinalUnenrollClick() }
    }

    override fun trackAutopayLearnMoreClick() {
        analyticsServices.forEach { it.trackAutopayLearnMoreClick() }
    }

    override fun trackAutomaticPaymentBeginEnrollClick() {
        analyticsServices.forEach { it.trackAutomaticPaymentBeginEnrollClick() }
    }

    override fun trackAutomaticPaymentFinalEnrollClick() {
        analyticsServices.forEach { it.trackAutomaticPaymentFinalEnrollClick() }
    }

    /**
     * Forwards the reasons list the same way as the budget billing ineligibility event.
     */
    override fun trackAutomaticPaymentEnrollmentIneligibility(reasons: List<DisplayMessage>) {
        analyticsServices.forEach { it.trackAutomaticPaymentEnrollmentIneligibility(reasons) }
    }

    override fun trackAutomaticPaymentUpdateClick() {
        analyticsServices.forEach { it.trackAutomaticPaymentUpdateClick() }
    }

    override fun trackAutomaticPaymentBeginUnenrollClick() {
        analyticsServices.forEach { it.trackAutomaticPaymentBeginUnenrollClick() }
    }

    override fun trackAutomaticPaymentFinalUnenrollClick() {
        analyticsServices.forEach { it.trackAutomaticPaymentFinalUnenrollClick() }
    }

    override fun trackAutomaticPaymentCancelClick() {
        analyticsServices.forEach { it.trackAutomaticPaymentCancelClick() }
    }

    override fun trackAutoPaymentCancelNoClick() {
        analyticsServices.forEach { it.trackAutoPaymentCancelNoClick() }
    }

    override fun trackAutoPaymentCancelConfirmClick() {
        analyticsServices.forEach { it.trackAutoPaymentCancelConfirmClick() }
    }

    override fun trackPayArrangementLearnMoreClick() {
        analyticsServices.forEach { it.trackPayArrangementLearnMoreClick() }
    }

    override fun trackCustomPayArrangementClick() {
        analyticsServices.forEach { it.trackCustomPayArrangementClick() }
    }

    /**
     * installmentCount is forwarded as given; no range check happens here, so zero or negative
     * counts reach the services unchanged.
     */
    override fun trackPayArrangementSelected(installmentCount: Int) {
        analyticsServices.forEach { it.trackPayArrangementSelected(installmentCount) }
    }

    /**
     * Calls the service's trackPayArrangementFinalEnrollClick, whose name carries a Click suffix
     * this method lacks; installmentCount and type are passed by position.
     */
    override fun trackPayArrangementFinalEnroll(
        installmentCount: Int,
        type: AnalyticsConstants.PayArrangementPlanType
    ) {
        analyticsServices.forEach { it.trackPayArrangementFinalEnrollClick(installmentCount, type) }
    }

    override fun trackPayArrangementViewTerms() {
        analyticsServices.forEach { it.trackPayArrangementViewTerms() }
    }

    override fun trackPayArrangementMakePayment() {
        analyticsServices.forEach { it.trackPayArrangementMakePayment() }
    }

    /**
     * Delivered through the service's trackPayArrangementsEnrollmentIneligibility, spelled with a
     * plural Arrangements, and the reasons list is passed without copying.
     */
    override fun trackPayArrangementEnrollmentIneligibility(reasons: List<DisplayMessage>) {
        analyticsServices.forEach { it.trackPayArrangementsEnrollmentIneligibility(reasons) }
    }

    override fun trackPayArrangementPastDueClick() {
        analyticsServices.forEach { it.trackPayArrangementPastDueClick() }
    }

    override fun trackWinterProtectionMoratoriumClick() {
        analyticsServices.forEach { it.trackWinterProtectionMoratoriumClick() }
    }

    override fun trackColdWeatherRuleMoratoriumClick() {
        analyticsServices.forEach { it.trackColdWeatherRuleMoratoriumClick() }
    }

    override fun trackIncreaseAccessBeginEnrollClick() {
        analyticsServices.forEach { it.trackIncreaseAccessBeginEnrollClick() }
    }

    /**
     * location is nullable and is forwarded even when null.
     */
    override fun trackIncreaseAccessFinalClick(location: AnalyticsConstants.PaymentOptionLocation?) {
        analyticsServices.forEach { it.trackIncreaseAccessFinalClick(location) }
    }

    /**
     * category is an OverviewCard value, not a string; dismissal and click below pass the same
     * kind of value to separate service methods.
     */
    override fun trackContextualCardDismissal(category: OverviewCard) {
        analyticsServices.forEach { it.trackContextualCardDismissal(category) }
    }

    override fun trackContextualCardClick(category: OverviewCard) {
        analyticsServices.forEach { it.trackContextualCardClick(category) }
    }

    override fun trackAddAccount() {
        analyticsServices.forEach { it.trackAddAccount() }
    }

    override fun trackViewDashboardTab(tab: NavigationItem) {
        analyticsServices.forEach { it.trackViewDashboardTab(tab) }
    }

    override fun trackEditDollarLimit() {
        analyticsServices.forEach { it.trackEditDollarLimit() }
    }

    override fun trackSubmitDollarLimit() {
        analyticsServices.forEach { it.trackSubmitDollarLimit() }
    }

    override fun trackBillingPaymentSettingsBack() {
        analyticsServices.forEach { it.trackBillingPaymentSettingsBack() }
    }

    override fun trackViewPaymentHistory() {
        analyticsServices.forEach { it.trackViewPaymentHistory() }
    }

    override fun trackPaymentConfirmationClose() {
        analyticsServices.forEach { it.trackPaymentConfirmationClose() }
    }

    override fun trackViewOutageMap() {
        analyticsServices.forEach { it.trackViewOutageMap() }
    }

    override fun trackOutageSettingsBack() {
        analyticsServices.forEach { it.trackOutageSettingsBack() }
    }

    override fun trackUsageEnergyEfficiencyPrograms() {
        analyticsServices.forEach { it.trackUsageEnergyEfficiencyPrograms() }
    }

    override fun trackOverviewEnergyEfficiencyLearnMore() {
        analyticsServices.forEach { it.trackOverviewEnergyEfficiencyLearnMore() }
    }

    override fun trackOverviewEnergyEfficiencyDismiss() {
        analyticsServices.forEach { it.trackOverviewEnergyEfficiencyDismiss() }
    }

    override fun trackViewSupport() {
        analyticsServices.forEach { it.trackViewSupport() }
    }

    override fun trackViewFAQ() {
        analyticsServices.forEach { it.trackViewFAQ() }
    }

    override fun trackAppDownForMaintenance() {
        analyticsServices.forEach { it.trackAppDownForMaintenance() }
    }

    override fun trackServiceChoiceClick() {
        analyticsServices.forEach { it.trackServiceChoiceClick() }
    }

    override fun trackCallToServiceChoiceClick() {
        analyticsServices.forEach { it.trackCallToServiceChoiceClick() }
    }

    override fun trackOnlineApptServiceChoiceClick() {
        analyticsServices.forEach { it.trackOnlineApptServiceChoiceClick() }
    }

    override fun trackServiceChoiceInitialEnroll() {
        analyticsServices.forEach { it.trackServiceChoiceInitialEnroll() }
    }

    /**
     * planName is forwarded unchanged; only the final enrollment step carries a plan, while the
     * initial step above takes no arguments.
     */
    override fun trackServiceChoiceFinalEnroll(planName: String) {
        analyticsServices.forEach { it.trackServiceChoiceFinalEnroll(planName) }
    }

    override fun trackBudgetBillingFromSettingsClick() {
        analyticsServices.forEach { it.trackBudgetBillingFromSettingsClick() }
    }

    override fun trackAutopayFromSettingsClick() {
        analyticsServices.forEach { it.trackAutopayFromSettingsClick() }
    }

    override fun trackServiceChoiceFromSettingsClick() {
        analyticsServices.forEach { it.trackServiceChoiceFromSettingsClick() }
    }

    override fun trackRemoveEmailAddress() {
        analyticsServices.forEach { it.trackRemoveEmailAddress() }
    }

    override fun trackRemoveMobileNumber() {
        analyticsServices.forEach { it.trackRemoveMobileNumber() }
    }

    override fun trackRemoveEnergyAccount() {
        analyticsServices.forEach { it.trackRemoveEnergyAccount() }
    }

    override fun trackScheduleAppointmentOnlineClick() {
        analyticsServices.forEach { it.trackScheduleAppointmentOnlineClick() }
    }

    override fun trackScheduleAppointmentCallClick() {
        analyticsServices.forEach { it.trackScheduleAppointmentCallClick() }
    }

    override fun trackScheduleAppointmentClose() {
        analyticsServices.forEach { it.trackScheduleAppointmentClose() }
    }

    /**
     * The reporter keeps no trace state of its own; it only forwards the tag to each service, so
     * any tracking of an open trace lives in the services.
     */
    override fun startTrace(analyticsTag: String) {
        analyticsServices.forEach { it.startTrace(analyticsTag) }
    }

    /**
     * endTrace takes no tag, so which trace it closes depends on each service; a call with no
     * preceding startTrace is still forwarded.
     */
    override fun endTrace() {
        analyticsServices.forEach { it.endTrace() }
    }

    /**
     * bannerId and actionId are both String and passed by position, so their order here has to
     * match the service signature.
     */
    override fun trackBannerCardClick(bannerId: String, actionId: String) {
        analyticsServices.forEach { it.trackBannerCardClick(bannerId, actionId) }
    }

    override fun trackBannerStormModeClick() {
        analyticsServices.forEach { it.trackBannerStormModeClick() }
    }

    override fun trackManageMoveServiceClick() {
        analyticsServices.forEach { it.trackManageMoveServiceClick() }
    }

    override fun trackManageStopServiceClick() {
        analyticsServices.forEach { it.trackManageStopServiceClick() }
    }

    override fun trackManageStartServiceClick() {
        analyticsServices.forEach { it.trackManageStartServiceClick() }
    }

    /**
     * screenName is passed through; the start, stop and move submissions below take no screen name
     * and go to separate service methods.
     */
    override fun trackSubmitMoveOrders(screenName: String) {
        analyticsServices.forEach { it.trackSubmitMoveOrders(screenName) }
    }

    override fun trackUnableFindStartAddress(screenName: String) {
        analyticsServices.forEach { it.trackUnableFindStartAddress(screenName) }
    }

    override fun trackPropertyNotServiceArea(screenName: String) {
        analyticsServices.forEach { it.trackPropertyNotServiceArea(screenName) }
    }

    /**
     * Two String arguments by position: screenName first, exitStep second.
     */
    override fun trackExitMoveOrders(screenName: String, exitStep: String) {
        analyticsServices.forEach { it.trackExitMoveOrders(screenName, exitStep) }
    }

    override fun trackSubmitStart() {
        analyticsServices.forEach { it.trackSubmitStart() }
    }

    override fun trackSubmitStop() {
        analyticsServices.forEach { it.trackSubmitStop() }
    }

    override fun trackSubmitMove() {
        analyticsServices.forEach { it.trackSubmitMove() }
    }

    /**
     * The exit events mirror the submit events above, one per order type, each with no arguments.
     */
    override fun trackExitStart() {
        analyticsServices.forEach{ it.trackExitStart() }
    }

    override fun trackExitStop() {
        analyticsServices.forEach{ it.trackExitStop() }
    }

    override fun trackExitMove() {
        analyticsServices.forEach{ it.trackExitMove() }
    }

    override fun trackViewAppointment() {
        analyticsServices.forEach { it.trackViewAppointment() }
    }

    /**
     * All three arguments are Strings forwarded in order; scheduleReschedule1 and
     * scheduleReschedule2 could be swapped without a compile error, so their order here has to
     * follow the service method.
     */
    override fun trackViewApptDetails(
        orderType: String,
        scheduleReschedule1: String,
        scheduleReschedule2: String
    ) {
        analyticsServices.forEach { it.trackViewApptDetails(orderType, scheduleReschedule1, scheduleReschedule2) }
    }

    /**
     * Same three-String shape and order as trackViewApptDetails, sent to a separate service
     * method.
     */
    override fun trackUpdateAppointment(
        orderType: String,
        scheduleReschedule1: String,
        scheduleReschedule2: String
    ) {
        analyticsServices.forEach { it.trackUpdateAppointment(orderType, scheduleReschedule1, scheduleReschedule2) }
    }


    override fun trackNoApptCustomerService() {
        analyticsServices.forEach { it.trackNoApptCustomerService() }
    }

    override fun trackIneligibleApptCustomerService() {
        analyticsServices.forEach { it.trackIneligibleApptCustomerService() }
    }


    override fun trackMovingToAddressTapped() {
        analyticsServices.forEach { it.trackMovingToAddressTapped() }
    }

    override fun trackMailingAddressInStopTapped() {
        analyticsServices.forEach { it.trackMailingAddressInStopTapped() }
    }

    override fun trackStartAddressTapped() {
        analyticsServices.forEach { it.trackStartAddressTapped() }
    }

    override fun trackAddBankAcct() {
        analyticsServices.forEach { it.trackAddBankAcct() }
    }

    override fun trackManageBillingPayment() {
        analyticsServices.forEach { it.trackManageBillingPayment() }
    }

    override fun trackLoadMoreMonths() {
        analyticsServices.forEach { it.trackLoadMoreMonths() }
    }

    override fun trackYearlyUsage() {
        analyticsServices.forEach{ it.trackYearlyUsage() }
    }

    /**
     * Viewing and tapping the outage card are reported as two separate events with no arguments.
     */
    override fun trackViewOutageCard() {
        analyticsServices.forEach{ it.trackViewOutageCard()}
    }

    override fun trackTapOutageCard() {
        analyticsServices.forEach{ it.trackTapOutageCard()}
    }

    /**
     * screenName is required while workStatus may be null, and a null workStatus reaches every
     * service as null.
     */
    override fun trackOutageScreen(screenName: String,workStatus:String?) {
        analyticsServices.forEach{ it.trackOutageScreen(screenName,workStatus)}
    }
}
