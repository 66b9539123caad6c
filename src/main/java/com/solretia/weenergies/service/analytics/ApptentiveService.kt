/*
 * Forwards the app's analytics calls to the Apptentive SDK, turning user actions into named
 * engagement events and account facts into custom person data. Each track method sends an event
 * named by a fixed string, by a name chosen from its arguments, or by the argument itself, through
 * apptentiveEvent, which calls Apptentive.engage. A few methods send several events or none,
 * depending on their input. setUserProperties instead writes key-value pairs through the
 * addCustomDataIfNotNull overloads, skipping every null. The class keeps no state between calls,
 * so each call is sent on its own and needs no particular call order.
 */
package com.solretia.weenergies.service.analytics

import android.content.Context
import apptentive.com.android.feedback.Apptentive
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.outages.QuestionInputType
import com.solretia.weenergies.service.analytics.AnalyticsConstants.PaperFreeLocation
import com.solretia.weenergies.service.analytics.AnalyticsConstants.PaperFreeStatus
import com.solretia.weenergies.service.analytics.AnalyticsConstants.PayArrangementPlanType
import com.solretia.weenergies.service.analytics.AnalyticsConstants.PaymentOptionLocation

/**
 * Implements AnalyticsService on top of Apptentive. The SDK is reached through its static
 * Apptentive object, not through an instance held in this class.
 */
class ApptentiveService(
    private val context: Context
): AnalyticsService {
    /**
     * Writes up to fifteen custom person fields, one per parameter. Every argument is nullable,
     * and a null one is not written. A caller can therefore send only a subset: passing just brand
     * and zipCode = 12345, with the rest null, makes exactly two addCustomPersonData calls,
     * "brand" and "zip_code".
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
        paperFreeBillingStatus: PaperFreeStatus?,
        bankAccountLinked: Boolean?,
        creditCardLinked: Boolean?,
        googlePayLinked: Boolean?,
        zipCode: Int?,
        azureId: String?,
        stormModeEnabled: Boolean?
    ) {
        // Keys are fixed snake_case strings. The overload called follows each argument's static
        // type: String? for the first three, Boolean? for the opt-in and linked flags.
        addCustomDataIfNotNull("account_type", accountType)
        addCustomDataIfNotNull("premise_type", premiseType)
        addCustomDataIfNotNull("brand", brand)
        addCustomDataIfNotNull("outage_notif_opt_in", outageNotificationsEnabled)
        addCustomDataIfNotNull("bill_pymt_notif_opt_in", billingAndPaymentNotificationsEnabled)
        addCustomDataIfNotNull("threshold_limit", thresholdLimitNotificationsEnabled)
        addCustomDataIfNotNull("news_updt_notif_opt_in", newsAndUpdatesNotificationsEnabled)
        addCustomDataIfNotNull("usage_notif_opt_in", usageNotificationsEnabled)
        // Only the status's value is stored, not the enum itself. A null status short-circuits
        // through ?. to null, so the key is skipped.
        addCustomDataIfNotNull("paper_free_enabled", paperFreeBillingStatus?.value)
        addCustomDataIfNotNull("bank_account_linked", bankAccountLinked)
        addCustomDataIfNotNull("credit_card_linked", creditCardLinked)
        addCustomDataIfNotNull("google_pay_linked", googlePayLinked)
        // zipCode is Int?, which resolves to the Number? overload, so the zip code is stored as a
        // number.
        addCustomDataIfNotNull("zip_code", zipCode)
        addCustomDataIfNotNull("azure_id", azureId)
        addCustomDataIfNotNull("storm_mode_enabled", stormModeEnabled)
    }

    /**
     * Only the notification type decides which event is sent. The category, channel, dollar
     * threshold and day count are not part of the event name.
     */
    override fun trackOptInEvent(
        category: String,
        notification: NotificationType,
        channel: NotificationChannel,
        dollarThreshold: Int,
        numberOfDays: Int,
    ) {
        // Seven types map to events. Any other NotificationType falls to else and returns without
        // engaging anything.
        when (notification) {

            NotificationType.BILL_DUE -> apptentiveEvent("bill_due_notification_enabled")
            NotificationType.OUTAGE_ALERT -> apptentiveEvent("outage_notification_enabled")
            NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT -> apptentiveEvent("dollar-limit_notification_enabled")
            NotificationType.BILL_READY -> apptentiveEvent("bill-ready_notification_enabled")
            // BILLING_ADJUSTMENT does not follow the "_notification_" pattern and uses
            // "budget_billing_adjust_enabled". The matching opt-out branch uses the same stem
            // ending in _disabled.
            NotificationType.BILLING_ADJUSTMENT -> apptentiveEvent("budget_billing_adjust_enabled")
            NotificationType.SCHEDULED_USAGE_SUMMARY -> apptentiveEvent("scheduled-usage_notification_enabled")
            NotificationType.NEWS_UPDATES -> apptentiveEvent("news-updates_notification_enabled")
            else -> return
        }

    }

    /**
     * Mirrors trackOptInEvent with the _disabled suffix. Both whens list the same seven types, so
     * enable and disable events stay paired; a type added to one needs the same in the other.
     */
    override fun trackOptOutEvent(
        category: String,
        notification: NotificationType,
        channel: NotificationChannel,
        dollarThreshold: Int,
        numberOfDays: Int,
    ) {
        when (notification) {

            NotificationType.BILL_DUE -> apptentiveEvent("bill_due_notification_disabled")
            NotificationType.OUTAGE_ALERT -> apptentiveEvent("outage_notification_disabled")
            NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT -> apptentiveEvent("dollar-limit_notification_disabled")
            NotificationType.BILL_READY -> apptentiveEvent("bill-ready_notification_disabled")
            NotificationType.BILLING_ADJUSTMENT -> apptentiveEvent("budget_billing_adjust_disabled")
            NotificationType.SCHEDULED_USAGE_SUMMARY -> apptentiveEvent("scheduled-usage_notification_disabled")
            NotificationType.NEWS_UPDATES -> apptentiveEvent("news-updates_notification_disabled")
            else -> return
        }
    }

    /**
     * The error text itself becomes the event name, so each distinct message appears as its own
     * event in Apptentive.
     */
    override fun trackError(error: String) {
        apptentiveEvent(error)
    }

    /**
     * The same "sign_in_success" event is sent whether newSignIn is true or false.
     */
    override fun trackSignInSuccess(newSignIn: Boolean) {
        apptentiveEvent("sign_in_success")
    }

    override fun trackSignInFailure() {
        apptentiveEvent("sign_in_failure")
    }

    override fun trackSignOut() {
        apptentiveEvent("sign_out")
    }

    override fun trackRegistrationEvent() {
        // Unlike the other names, "Registration" is capitalised. The string is passed to engage
        // exactly as written, so this spelling is what Apptentive records.
        apptentiveEvent("Registration")
    }

    override fun trackPaperlessBillingEnrollment(
        premiseType: String?,
        optIn: Boolean,
        location: PaperFreeLocation
    ) {
        // optIn alone chooses between the enabled and disabled names. premiseType and location do
        // not change the event.
        apptentiveEvent(if (optIn) "paper-free_billing_enabled" else "paper-free_billing_disabled")
    }

    override fun trackPayBill(
        premiseType: String,
        paymentAmountType: String,
        paymentMethod: String,
        paymentAmount: Double
    ) {
        // Only the name "pay_bill" is engaged. The amount, amount type and method do not go into
        // the event.
        apptentiveEvent("pay_bill")
    }

    override fun trackMakePaymentTapped() {
        apptentiveEvent("make_payment_tapped")
    }

    override fun trackCallForSupportClick() {
        apptentiveEvent("call_for_support_click")
    }

    override fun trackCallCustomerServiceClick() {
        apptentiveEvent("call_for_customer_service_click")
    }

    override fun trackDisconnectionsSupportClick() {
        apptentiveEvent("call_for_disconnections_click")
    }

    override fun trackAppDownForTechnicalDifficulties() {
        apptentiveEvent("app_down_for_technical_difficulties")
    }

    override fun trackSubmitReportOutage(
        fallenTreeSelected: Boolean,
        downedWireSelected: Boolean,
        loudNoiseSelected: Boolean,
        hangingFuseSelected: Boolean,
        otherSelected: Boolean,
        allLightsOut: Boolean,
        someLightsOut: Boolean,
        tempCallback: Boolean,
        files: Int
    ) {
        // A submitted outage report sends one event, whichever hazards were ticked and however
        // many files were attached.
        apptentiveEvent("outage_report_confirmation")
    }

    override fun trackOutageCall(reportType: QuestionInputType) {
        apptentiveEvent("outage_call")
    }

    override fun trackAddAccount() {
        apptentiveEvent("add_account_submit")
    }

    /**
     * Four tabs map to events, and any other NavigationItem sends nothing. Outages is checked with
     * is, so any instance of that type matches, while Usage, Bill and More are compared with ==.
     */
    override fun trackViewDashboardTab(tab: NavigationItem) {
        if (tab == NavigationItem.Usage) {
            apptentiveEvent("usage_tapped")
        } else if (tab == NavigationItem.Bill) {
            apptentiveEvent("my_bill_tapped")
        } else if (tab is NavigationItem.Outages) {
            apptentiveEvent("outages_tapped")
        } else if (tab == NavigationItem.More) {
            apptentiveEvent("more_tapped")
        }
    }

    override fun trackEditDollarLimit() {
        apptentiveEvent("edit_dollar_limit_tapped")
    }

    override fun trackSubmitDollarLimit() {
        apptentiveEvent("dollar_limit_entered")
    }

    override fun trackBillingPaymentSettingsBack() {
        apptentiveEvent("billing-payments_settings_back_button")
    }

    override fun trackViewPaymentHistory() {
        apptentiveEvent("payment_history_tapped")
    }

    override fun trackPaymentConfirmationClose() {
        apptentiveEvent("payment_confirmation_close")
    }

    override fun trackViewOutageMap() {
        apptentiveEvent("view_outage_map")
    }

    override fun trackOutageSettingsBack() {
        apptentiveEvent("outages_settings_back_button")
    }

    override fun trackUsageEnergyEfficiencyPrograms() {
        apptentiveEvent("energyefficiency_tapped")
    }

    override fun trackOverviewEnergyEfficiencyLearnMore() {
        // The energy-efficiency learn-more and dismiss actions use the generic contextual_card
        // names, so Apptentive records them as card interactions.
        apptentiveEvent("contextual_card_click")
    }

    override fun trackOverviewEnergyEfficiencyDismiss() {
        apptentiveEvent("contextual_card_dismissal")
    }

    override fun trackViewSupport() {
        apptentiveEvent("support_tapped")
    }

    override fun trackViewFAQ() {
        apptentiveEvent("faq_tapped")
    }

    override fun trackAppDownForMaintenance() {
        apptentiveEvent("app_down_for_maintenance")
    }

    override fun trackServiceChoiceClick() {
        apptentiveEvent("servicechoice_tapped")
    }

    override fun trackCallToServiceChoiceClick() {
        apptentiveEvent("call_to_click_servicechoice")
    }

    override fun trackOnlineApptServiceChoiceClick() {
        apptentiveEvent("online_appt_schedule_servicechoice")
    }

    override fun trackServiceChoiceInitialEnroll() {
        apptentiveEvent("servicechoice_initial_enroll")
    }

    override fun trackServiceChoiceFinalEnroll(planName: String) {
        // Every plan sends the same event, whatever planName holds. The name has an underscore
        // between "service" and "choice", unlike the "servicechoice" events above, so both
        // spellings exist side by side.
        apptentiveEvent("service_choice_final_enroll")
    }

    override fun trackBudgetBillingFromSettingsClick() {
        apptentiveEvent("settings_to_budget_billing")
    }

    override fun trackAutopayFromSettingsClick() {
        apptentiveEvent("settings_to_automatic_payment")
    }

    override fun trackServiceChoiceFromSettingsClick() {
        apptentiveEvent("settings_to_servicechoice")
    }

    override fun trackScheduleAppointmentOnlineClick() {
        apptentiveEvent("schedule_appt")
    }

    override fun trackScheduleAppointmentCallClick() {
        apptentiveEvent("schedule_appt_click_to_call")
    }

    override fun trackScheduleAppointmentClose() {
        apptentiveEvent("schedule_appt_back_button")
    }

    override fun trackBudgetBillingLearnMoreClick() {
        apptentiveEvent("budget_billing_learn_more")
    }

    override fun trackBudgetBillingBeginEnrollClick() {
        apptentiveEvent("budget_billing_begin_enroll")
    }

    override fun trackBudgetBillingReviewTermsClick() {
        apptentiveEvent("budget_billing_review_terms")
    }

    override fun trackBudgetBillingFinalEnrollClick() {
        apptentiveEvent("budget_billing_final_enroll")
    }

    override fun trackBudgetBillingBeginUnenrollClick() {
        apptentiveEvent("budget_billing_begin_unenroll")
    }

    override fun trackBudgetBillingFinalUnenrollClick() {
        apptentiveEvent("budget_billing_final_unenroll")
    }

    override fun trackBudgetBillingEnrollmentIneligibility(reasons: List<DisplayMessage>) {
        // One event per reason; the reasons themselves are not sent
        reasons.forEach {
            apptentiveEvent("budget_billing_enrollment_ineligibility")
        }
    }

    override fun trackAutopayLearnMoreClick() {
        apptentiveEvent("autopay_learn_more")
    }

    override fun trackAutomaticPaymentBeginEnrollClick() {
        apptentiveEvent("automatic_payment_begin_enroll")
    }

    override fun trackAutomaticPaymentFinalEnrollClick() {
        apptentiveEvent("automatic_payment_final_enroll")
    }

    /**
     * Follows the budget billing pattern: one "autopay_enrollment_ineligibility" event per reason,
     * and an empty list sends none.
     */
    override fun trackAutomaticPaymentEnrollmentIneligibility(reasons: List<DisplayMessage>) {
        reasons.forEach {
            apptentiveEvent("autopay_enrollment_ineligibility")
        }
    }

    override fun trackAutomaticPaymentUpdateClick() {
        apptentiveEvent("update_automatic_payment")
    }

    override fun trackAutomaticPaymentBeginUnenrollClick() {
        apptentiveEvent("automatic_payment_begin_unenroll")
    }

    override fun trackAutomaticPaymentFinalUnenrollClick() {
        apptentiveEvent("automatic_payment_final_unenroll")
    }

    override fun trackAutomaticPaymentCancelClick() {
        apptentiveEvent("cancel_automatic_payment")
    }

    override fun trackAutoPaymentCancelNoClick() {
        apptentiveEvent("cancel_auto_payment_no")
    }

    override fun trackAutoPaymentCancelConfirmClick() {
        apptentiveEvent("cancel_auto_payment_confirm")
    }

    override fun trackPayArrangementLearnMoreClick() {
        apptentiveEvent("pay_arrangement_learn_more")
    }

    override fun trackCustomPayArrangementClick() {
        apptentiveEvent("pay_arrangement_custom_click")
    }

    override fun trackPayArrangementSelected(installmentCount: Int) {
        apptentiveEvent("pay_arrangement_select_plan")
    }

    /**
     * Installment count and plan type are not part of the event, so every final enrolment sends
     * the same name.
     */
    override fun trackPayArrangementFinalEnrollClick(
        installmentCount: Int,
        type: PayArrangementPlanType
    ) {
        apptentiveEvent("pay_arrangement_final_enroll")
    }

    /**
     * Likewise for pay arrangements: three reasons produce three identical events, and zero
     * reasons produce none.
     */
    override fun trackPayArrangementsEnrollmentIneligibility(reasons: List<DisplayMessage>) {
        reasons.forEach {
            apptentiveEvent("pay_arrangement_enrollment_ineligibility")
        }
    }

    override fun trackIncreaseAccessBeginEnrollClick() {
        apptentiveEvent("increase_access_initial_enroll")
    }

    /**
     * A null location is accepted and yields the same event as any other value.
     */
    override fun trackIncreaseAccessFinalClick(location: PaymentOptionLocation?) {
        apptentiveEvent("increase_access_final_enroll")
    }

    override fun trackPayArrangementPastDueClick() {
        apptentiveEvent("payment_arrangement_past_due_click")
    }

    override fun trackWinterProtectionMoratoriumClick() {
        apptentiveEvent("winter_protection_plan_learn_more")
    }

    override fun trackColdWeatherRuleMoratoriumClick() {
        apptentiveEvent("cold_weather_rule_learn_more")
    }

    /**
     * Start, stop and move each have a submit event here and an exit event below, six names in
     * all.
     */
    override fun trackSubmitStart() {
        apptentiveEvent("submit_start")
    }

    override fun trackSubmitStop() {
        apptentiveEvent("submit_stop")
    }

    override fun trackSubmitMove() {
        apptentiveEvent("submit_move")
    }

    override fun trackExitStart() {
        apptentiveEvent("exit_start")
    }

    override fun trackExitStop() {
        apptentiveEvent("exit_stop")
    }

    override fun trackExitMove() {
        apptentiveEvent("exit_move")
    }

    override fun trackAddBankAcct() {
        apptentiveEvent("add_bank_acct")
    }

    /**
     * Every event passes through this one call, so changing how events reach Apptentive means
     * changing only this line.
     */
    private fun apptentiveEvent(event: String) = Apptentive.engage(event)

    /**
     * Three overloads let setUserProperties pass String?, Number? or Boolean? values directly.
     * Each returns null without calling the SDK when the value is null, so a null never reaches
     * addCustomPersonData.
     */
    private fun addCustomDataIfNotNull(key: String, value: String?) = value
        ?.let { Apptentive.addCustomPersonData(key, it) }

    /**
     * Any Number subtype, such as Int, Long or Double, resolves to this overload.
     */
    private fun addCustomDataIfNotNull(key: String, value: Number?) = value
        ?.let { Apptentive.addCustomPersonData(key, it) }

    /**
     * Booleans have their own overload, so the opt-in and linked flags are stored as true or false
     * values.
     */
    private fun addCustomDataIfNotNull(key: String, value: Boolean?) = value
        ?.let { Apptentive.addCustomPersonData(key, it) }
}
