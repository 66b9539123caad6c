/*
 * Turns the app's analytics calls into Firebase Analytics events and user properties, and times
 * screens or flows with Firebase Performance traces. Each track method logs one event with a fixed
 * snake_case name, except the ineligibility methods, which log one event per reason. Parameters
 * are added inside the logEvent builder block. Boolean and Int values pass through the param
 * overloads at the end of the file, so they are stored as Long values, with booleans as 1 or 0.
 * Notification types and channels are turned into localized display text through the private
 * toStringResource mappings and the held Context. The only mutable state is currentTrace, which
 * startTrace and endTrace manage so that at most one trace from this instance runs at a time.
 */
package com.solretia.weenergies.service.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.solretia.weenergies.R
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingNotificationCategory
import com.solretia.weenergies.screens.outages.QuestionInputType
import com.solretia.weenergies.utils.getString
import timber.log.Timber
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.PaperFreeBillingCard
import com.solretia.weenergies.models.UsageAlertCard
import com.solretia.weenergies.utils.StringResource

/**
 * Receives all three dependencies from outside. The Context is used only to resolve string
 * resources for notification parameters, and it is public, unlike the two Firebase handles.
 */
class FirebaseAnalyticsService(
    val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebasePerformance: FirebasePerformance
) : AnalyticsService {
    /**
     * Holds the trace started by the latest startTrace until endTrace or the next startTrace stops
     * it. It is null when no trace is running.
     */
    private var currentTrace: Trace? = null

    /**
     * Each non-null argument is written as one user property, and each null argument is skipped. A
     * null therefore leaves whatever value was set earlier under that key. Booleans become "1" or
     * "0" and the zip code becomes its decimal text. For example, outageNotificationsEnabled =
     * false sets outage_notif_opt_in to "0", while null sets nothing.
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
        // The with block makes firebaseAnalytics the receiver of the private
        // setUserPropertyIfNotNull extension used on every line below.
        with(firebaseAnalytics) {
            setUserPropertyIfNotNull("azure_id", azureId)
            setUserPropertyIfNotNull("account_type", accountType)
            setUserPropertyIfNotNull("premise_type", premiseType)
            setUserPropertyIfNotNull("brand", brand)
            setUserPropertyIfNotNull("outage_notif_opt_in",
                outageNotificationsEnabled?.let { it.toIntString() })
            setUserPropertyIfNotNull("bill_pymt_notif_opt_in",
                billingAndPaymentNotificationsEnabled?.let { it.toIntString() })
            setUserPropertyIfNotNull("threshold_limit",
                thresholdLimitNotificationsEnabled?.let { it.toIntString() })
            setUserPropertyIfNotNull("news_updt_notif_opt_in",
                newsAndUpdatesNotificationsEnabled?.let { it.toIntString() })
            setUserPropertyIfNotNull("usage_notif_opt_in",
                usageNotificationsEnabled?.let { it.toIntString() })
            // The paper-free status is stored as its value string, not as 1 or 0 like the boolean
            // flags.
            setUserPropertyIfNotNull("paper_free_enabled", paperFreeBillingStatus?.value)
            setUserPropertyIfNotNull("bank_account_linked", bankAccountLinked?.let { it.toIntString() })
            setUserPropertyIfNotNull("credit_card_linked", creditCardLinked?.let { it.toIntString() })
            setUserPropertyIfNotNull("google_pay_linked", googlePayLinked?.let { it.toIntString() })
            setUserPropertyIfNotNull("zip_code", zipCode?.toString())
            setUserPropertyIfNotNull("storm_mode_enabled", stormModeEnabled?.let { it.toIntString() })
        }
    }

    /**
     * The notification and channel are logged twice: as their separate localized names, and as one
     * combined string built by formatNotificationChannel. The threshold and day count go through
     * the Int overload and are stored as Long.
     */
    override fun trackOptInEvent(
        category: String,
        notification: NotificationType,
        channel: NotificationChannel,
        dollarThreshold: Int,
        numberOfDays: Int,
    ) {
        firebaseAnalytics.logEvent("opt_in") {
            param("category", category)
            param("notification", context.getString(notification.toStringResource()))
            param("channel", context.getString(channel.toStringResource()))
            param("dollar_threshold", dollarThreshold)
            param("number_of_days", numberOfDays)
            param("notification_channel", formatNotificationChannel(notification, channel))
        }
    }

    /**
     * Logs the same parameter set as trackOptInEvent under the event name opt_out. The two should
     * be changed together so that opt-in and opt-out reports stay comparable.
     */
    override fun trackOptOutEvent(
        category: String,
        notification: NotificationType,
        channel: NotificationChannel,
        dollarThreshold: Int,
        numberOfDays: Int,
    ) {
        firebaseAnalytics.logEvent("opt_out") {
            param("category", category)
            param("notification", context.getString(notification.toStringResource()))
            param("channel", context.getString(channel.toStringResource()))
            param("dollar_threshold", dollarThreshold)
            param("number_of_days", numberOfDays)
            param("notification_channel", formatNotificationChannel(notification, channel))
        }
    }

    /**
     * Only the exact string service_disconnected gets its own event, which has no parameters. Any
     * other string is logged as user_error with the string as its category. For example,
     * trackError("timeout") produces user_error with category "timeout".
     */
    override fun trackError(error: String) {
        if (error == "service_disconnected") {
            firebaseAnalytics.logEvent("service_disconnected") { }
        } else {
            firebaseAnalytics.logEvent("user_error") {
                param("category", error)
            }
        }
    }

    override fun trackSignInSuccess(newSignIn: Boolean) {
        // new_sign_in is sent as the text "true" or "false" through toString, not as the 1 or 0
        // that the Boolean param overload produces.
        firebaseAnalytics.logEvent("sign_in") { param("new_sign_in", newSignIn.toString()) }
    }

    override fun trackSignOut() {
        firebaseAnalytics.logEvent("sign_out") {}
    }

    override fun trackRegistrationEvent() {
        firebaseAnalytics.logEvent("registration") {}
    }

    override fun trackPaperlessBillingEnrollment(
        premiseType: String?,
        optIn: Boolean,
        location: AnalyticsConstants.PaperFreeLocation
    ) {
        // enabled is stored as 1 or 0 by the Boolean overload. A null premise type is logged as
        // the literal text "null", so the parameter is always present.
        firebaseAnalytics.logEvent("paperless_billing") {
            param("enabled", optIn)
            param("premise_type", premiseType ?: "null")
            param("location", location.value)
        }
    }

    override fun trackPayBillAttempt(paymentAmountType: String, paymentMethod: String, paymentAmount: Double) {
        firebaseAnalytics.logEvent("attempt_pay_bill") {
            param("payment_details", paymentAmountType)
            param("payment_method", paymentMethod)
            // A Double goes straight to the builder's own Double parameter, with no conversion.
            param("payment_amount", paymentAmount)
        }
    }

    override fun trackPayBill(
        premiseType: String,
        paymentAmountType: String,
        paymentMethod: String,
        paymentAmount: Double,
    ) {
        firebaseAnalytics.logEvent("pay_bill") {
            param("premise_type", premiseType)
            param("payment_details", paymentAmountType)
            param("payment_method", paymentMethod)
            param("payment_amount", paymentAmount)
        }
    }

    override fun trackMakePaymentTapped() {
        firebaseAnalytics.logEvent("make_payment_tapped") {}
    }

    // region Outage Report
    override fun trackReportOutageStart() {
        firebaseAnalytics.logEvent("report_outage_start") {}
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
        files: Int,
    ) {
        // Each hazard and lights-out flag is logged as 1 or 0. The attachment count is stored as a
        // Long.
        firebaseAnalytics.logEvent("report_outage") {
            param("hazard_icon_fallen_tree", fallenTreeSelected)
            param("hazard_icon_fallen_downed_wire", downedWireSelected)
            param("hazard_icon_loud_noise", loudNoiseSelected)
            param("hazard_icon_other", otherSelected)
            param("report_outage_all_out", allLightsOut)
            param("report_outage_some_out", someLightsOut)
            param("report_outage_temp_callback", tempCallback)
            param("outage_attachments", files)
        }
    }

    override fun trackOutageCall(reportType: QuestionInputType) {
        // Derives two flags from a single report type. BRING_LIGHTS_SOME_ROOMS gives bright_dim 1
        // and other 0, OTHER gives the reverse, and any other type logs both as 0.
        firebaseAnalytics.logEvent("outage_call") {
            param("outage_call_bright_dim", reportType == QuestionInputType.BRING_LIGHTS_SOME_ROOMS)
            param("outage_call_other", reportType == QuestionInputType.OTHER)
        }
    }

    override fun trackViewOutageMap() {
        firebaseAnalytics.logEvent("view_outage_map") {}
    }
    // endregion

    // region Energy Efficiency
    override fun trackUsageEnergyEfficiencyPrograms() {
        firebaseAnalytics.logEvent("energyefficiency_tapped") {}
    }

    override fun trackOverviewEnergyEfficiencyLearnMore() {
        // Uses the same event name as trackContextualCardClick but puts its category under the key
        // contextual_card_category, with the fixed value energy_efficiency.
        firebaseAnalytics.logEvent("contextual_card_click") {
            param("contextual_card_category", "energy_efficiency")
        }
    }

    override fun trackOverviewEnergyEfficiencyDismiss() {
        // Uses the same event name as trackContextualCardDismissal, with its category under the
        // key contextual_card_category.
        firebaseAnalytics.logEvent("contextual_card_dismissal") {
            param("contextual_card_category", "energy_efficiency")
        }
    }

    // endregion

    override fun trackCallForSupportClick() {
        firebaseAnalytics.logEvent("call_for_support_click") {}
    }

    override fun trackCallCustomerServiceClick() {
        firebaseAnalytics.logEvent("call_for_customer_service_click") {}
    }

    override fun trackDisconnectionsSupportClick() {
        firebaseAnalytics.logEvent("call_for_disconnections_click") {}
    }

    override fun trackAppDownForTechnicalDifficulties() {
        firebaseAnalytics.logEvent("app_down_for_technical_difficulties") {}
    }

    override fun trackCancelScheduledPayment() {
        firebaseAnalytics.logEvent("cancel_schedule_payment") {}
    }

    override fun trackAskMeLater(notification: OnboardingNotificationCategory) {
        firebaseAnalytics.logEvent("ask_me_later_click") {
            // The category is logged as the English label chosen by
            // OnboardingNotificationCategory.toValue near the end of the file.
            param("notification", notification.toValue())
        }
    }

    override fun trackNaturalGasLeakClick() {
        firebaseAnalytics.logEvent("natural_gas_leak_click_to_call") {}
    }

    override fun trackElectricalEmergencyClick() {
        firebaseAnalytics.logEvent("electric_emergency_click_to_call") {}
    }

    override fun trackBudgetBillingLearnMoreClick() {
        firebaseAnalytics.logEvent("budget_billing_learn_more") {}
    }

    override fun trackBudgetBillingBeginEnrollClick() {
        firebaseAnalytics.logEvent("budget_billing_begin_enroll") {}
    }

    override fun trackBudgetBillingReviewTermsClick() {
        firebaseAnalytics.logEvent("budget_billing_review_terms") {}
    }

    override fun trackBudgetBillingFinalEnrollClick() {
        firebaseAnalytics.logEvent("budget_billing_final_enroll") {}
    }

    /**
     * Logs one event per reason, so an empty list logs nothing and three reasons log three events.
     * Each reason code is matched to an IneligibilityReason, and that entry's analyticsKey is what
     * gets logged.
     */
    override fun trackBudgetBillingEnrollmentIneligibility(reasons: List<DisplayMessage>) {
        for (reason in reasons) {
            val quantifierReason = AnalyticsConstants.IneligibilityReason.matches(reason.code)
            // Log event for each reason
            firebaseAnalytics.logEvent("budget_billing_enrollment_ineligibility") {
                param("reason", quantifierReason.analyticsKey)
            }
        }
    }

    override fun trackBudgetBillingBeginUnenrollClick() {
        firebaseAnalytics.logEvent("budget_billing_begin_unenroll") {}
    }

    override fun trackBudgetBillingFinalUnenrollClick() {
        firebaseAnalytics.logEvent("budget_billing_final_unenroll") {}
    }

    override fun trackAutopayLearnMoreClick() {
        firebaseAnalytics.logEvent("autopay_learn_more") {}
    }

    override fun trackAutomaticPaymentBeginEnrollClick() {
        firebaseAnalytics.logEvent("automatic_payment_begin_enroll") {}
    }

    override fun trackAutomaticPaymentFinalEnrollClick() {
        firebaseAnalytics.logEvent("automatic_payment_final_enroll") {}
    }

    /**
     * Follows the same per-reason pattern as the budget billing method, under the autopay event
     * name.
     */
    override fun trackAutomaticPaymentEnrollmentIneligibility(reasons: List<DisplayMessage>) {
        for (reason in reasons) {
            val quantifierReason = AnalyticsConstants.IneligibilityReason.matches(reason.code)
            // Log event for each reason
            firebaseAnalytics.logEvent("autopay_enrollment_ineligibility") {
                param("reason", quantifierReason.analyticsKey)
            }
        }
    }

    override fun trackAutomaticPaymentUpdateClick() {
        firebaseAnalytics.logEvent("update_automatic_payment") {}
    }

    override fun trackAutomaticPaymentBeginUnenrollClick() {
        firebaseAnalytics.logEvent("automatic_payment_begin_unenroll") {}
    }

    override fun trackAutomaticPaymentFinalUnenrollClick() {
        firebaseAnalytics.logEvent("automatic_payment_final_unenroll") {}
    }

    override fun trackAutomaticPaymentCancelClick() {
        firebaseAnalytics.logEvent("cancel_automatic_payment") {}
    }

    override fun trackAutoPaymentCancelNoClick() {
        firebaseAnalytics.logEvent("cancel_auto_payment_no") {}
    }

    override fun trackAutoPaymentCancelConfirmClick() {
        firebaseAnalytics.logEvent("cancel_auto_payment_confirm") {}
    }

    override fun trackPayArrangementLearnMoreClick() {
        firebaseAnalytics.logEvent("pay_arrangement_learn_more") {}
    }

    override fun trackCustomPayArrangementClick() {
        firebaseAnalytics.logEvent("pay_arrangement_custom_click") {}
    }

    override fun trackPayArrangementSelected(installmentCount: Int) {
        firebaseAnalytics.logEvent("pay_arrangement_select_plan") {
            // The installment count is stored as a Long through the Int overload.
            param("pay_arrangement_installments", installmentCount)
        }
    }

    override fun trackPayArrangementFinalEnrollClick(
        installmentCount: Int,
        type: AnalyticsConstants.PayArrangementPlanType
    ) {
        firebaseAnalytics.logEvent("pay_arrangement_final_enroll") {
            param("pay_arrangement_installments", installmentCount)
            // The plan type is logged as its value string.
            param("pay_arrangement_type", type.value)
        }
    }

    override fun trackPayArrangementViewTerms() {
        firebaseAnalytics.logEvent("pay_arrangement_view_terms") {}
    }

    override fun trackPayArrangementMakePayment() {
        firebaseAnalytics.logEvent("pay_arrangement_make_payment") {}
    }

    /**
     * Follows the same per-reason pattern as the other ineligibility methods, so an empty list
     * logs nothing.
     */
    override fun trackPayArrangementsEnrollmentIneligibility(reasons: List<DisplayMessage>) {
        for (reason in reasons) {
            val quantifierReason = AnalyticsConstants.IneligibilityReason.matches(reason.code)
            // Log event for each reason
            firebaseAnalytics.logEvent("pay_arrangement_enrollment_ineligibility") {
                param("reason", quantifierReason.analyticsKey)
            }
        }
    }

    override fun trackIncreaseAccessBeginEnrollClick() {
        firebaseAnalytics.logEvent("increase_access_initial_enroll") {}
    }

    override fun trackIncreaseAccessFinalClick(location: AnalyticsConstants.PaymentOptionLocation?) {
        firebaseAnalytics.logEvent("increase_access_final_enroll") {
            // A null location is logged as "unknown", so payment_program is always present.
            param("payment_program", location?.value ?: "unknown")
        }
    }

    override fun trackContextualCardDismissal(category: OverviewCard) {
        firebaseAnalytics.logEvent("contextual_card_dismissal") {
            // The card's analyticsKey is logged under the key category.
            param("category", category.analyticsKey)
        }
    }

    override fun trackContextualCardClick(category: OverviewCard) {
        firebaseAnalytics.logEvent("contextual_card_click") {
            param("category", category.analyticsKey)
        }
    }

    override fun trackRemoveEmailAddress() {
        firebaseAnalytics.logEvent("remove_email_address") {}
    }

    override fun trackRemoveMobileNumber() {
        firebaseAnalytics.logEvent("remove_mobile_number") {}
    }

    override fun trackRemoveEnergyAccount() {
        firebaseAnalytics.logEvent("remove_energy_account") {}
    }

    override fun trackScheduleAppointmentOnlineClick() {
        firebaseAnalytics.logEvent("schedule_appt") {}
    }

    override fun trackScheduleAppointmentCallClick() {
        firebaseAnalytics.logEvent("schedule_appt_click_to_call") {}
    }

    override fun trackScheduleAppointmentClose() {
        firebaseAnalytics.logEvent("schedule_appt_back_button") {}
    }

    override fun trackBannerCardClick(bannerId: String, actionId: String) {
        firebaseAnalytics.logEvent("banner_card_click") {
            // Card details in this event
            param("banner_id", bannerId)
            // The actionId argument is stored under banner_card_type.
            param("banner_card_type", actionId)
        }
    }

    override fun trackBannerStormModeClick() {
        // Logs the same event name as trackBannerCardClick but with no banner_id or
        // banner_card_type.
        firebaseAnalytics.logEvent("banner_card_click") {
        }
    }

    override fun trackServiceChoiceClick() {
        firebaseAnalytics.logEvent("servicechoice_tapped") {
        }
    }

    override fun trackCallToServiceChoiceClick() {
        firebaseAnalytics.logEvent("call_to_click_servicechoice") {
        }
    }

    override fun trackOnlineApptServiceChoiceClick() {
        firebaseAnalytics.logEvent("online_appt_schedule_servicechoice") {
        }
    }

    override fun trackServiceChoiceInitialEnroll() {
        firebaseAnalytics.logEvent("servicechoice_initial_enroll") {
        }
    }

    override fun trackServiceChoiceFinalEnroll(planName: String) {
        firebaseAnalytics.logEvent("service_choice_final_enroll")
        {
            param("plan_type", planName)
        }
    }

    override fun trackBudgetBillingFromSettingsClick() {
        firebaseAnalytics.logEvent("settings_to_budget_billing") {}
    }

    override fun trackAutopayFromSettingsClick() {
        firebaseAnalytics.logEvent("settings_to_automatic_payment") {}
    }

    override fun trackServiceChoiceFromSettingsClick() {
        firebaseAnalytics.logEvent("settings_to_servicechoice") {}
    }

    override fun trackPayArrangementPastDueClick() {
        firebaseAnalytics.logEvent("payment_arrangement_past_due_click") {}
    }

    override fun trackWinterProtectionMoratoriumClick() {
        firebaseAnalytics.logEvent("winter_protection_plan_learn_more") {}
    }

    override fun trackColdWeatherRuleMoratoriumClick() {
        firebaseAnalytics.logEvent("cold_weather_rule_learn_more") {}
    }

    override fun trackManageMoveServiceClick() {
        firebaseAnalytics.logEvent("manage_service_move") {}
    }

    override fun trackManageStopServiceClick() {
        firebaseAnalytics.logEvent("manage_service_stop") {}
    }

    override fun trackManageStartServiceClick() {
        firebaseAnalytics.logEvent("manage_service_start") {}
    }

    /**
     * screen_name is passed through unchanged. The move-order methods below use the same key.
     */
    override fun trackSubmitMoveOrders(screenName: String) {
        firebaseAnalytics.logEvent("submit_move_orders") {
            param("screen_name", screenName)
        }
    }

    override fun trackUnableFindStartAddress(screenName: String) {
        firebaseAnalytics.logEvent("unable_find_start_address") {
            param("screen_name", screenName)
        }
    }

    override fun trackPropertyNotServiceArea(screenName: String) {
        firebaseAnalytics.logEvent("property_not_service_area") {
            param("screen_name", screenName)
        }
    }

    override fun trackExitMoveOrders(screenName: String, exitStep: String) {
        // exit_step is logged alongside screen_name to record where the user left the flow.
        firebaseAnalytics.logEvent("exit_move_orders") {
            param("screen_name", screenName)
            param("exit_step", exitStep)
        }
    }

    override fun trackViewAppointment() {
        firebaseAnalytics.logEvent("view_appt_overview") {}
    }

    override fun trackViewApptDetails(orderType: String, scheduleReschedule1: String, scheduleReschedule2: String) {
        // Both schedule values are passed through as given, with no checking.
        firebaseAnalytics.logEvent("view_appt_details") {
            param("order_type", orderType)
            param("schedule_reschedule1", scheduleReschedule1)
            param("schedule_reschedule2", scheduleReschedule2)
        }
    }

    override fun trackUpdateAppointment(orderType: String, scheduleReschedule1: String, scheduleReschedule2: String) {
        firebaseAnalytics.logEvent("update_appt") {
            param("order_type", orderType)
            param("schedule_reschedule1", scheduleReschedule1)
            param("schedule_reschedule2", scheduleReschedule2)
        }
    }

    override fun trackNoApptCustomerService() {
        firebaseAnalytics.logEvent("no_appt_cust_service") {}
    }

    override fun trackIneligibleApptCustomerService() {
        firebaseAnalytics.logEvent("ineligible_appt_cust_service") {}
    }

    override fun trackMovingToAddressTapped() {
        firebaseAnalytics.logEvent("move_add_location") {}
    }

    override fun trackMailingAddressInStopTapped() {
        firebaseAnalytics.logEvent("stop_add_mailing") {}
    }

    override fun trackStartAddressTapped() {
        firebaseAnalytics.logEvent("start_add_location") {}
    }

    override fun trackManageBillingPayment() {
        firebaseAnalytics.logEvent("manage_billing_payment") {}
    }

    override fun trackLoadMoreMonths() {
        firebaseAnalytics.logEvent("load_more_months") {}
    }

    override fun trackYearlyUsage() {
        firebaseAnalytics.logEvent("yearly_usage") {}
    }

    override fun trackViewOutageCard() {
        firebaseAnalytics.logEvent("view_outage_card") {}
    }

    override fun trackTapOutageCard() {
        firebaseAnalytics.logEvent("tap_outage_card") {}
    }

    /**
     * work_status is added only when it is non-null, so some outages_tapped events carry only
     * screen_name.
     */
    override fun trackOutageScreen(screenName: String, workStatus: String?) {
        firebaseAnalytics.logEvent("outages_tapped") {
            param("screen_name", screenName)
            workStatus?.let { param("work_status", it) }
        }
    }

    /**
     * Any trace still running is stopped first, so starting a new one never leaves the old one
     * open. For example, startTrace("a") followed by startTrace("b") stops a and leaves b running.
     * The new trace is started inside also before it is stored, so the log line shows the running
     * trace.
     */
    override fun startTrace(analyticsTag: String) {
        currentTrace?.stop()
        currentTrace = firebasePerformance.newTrace(analyticsTag).also {
            it.start()
        }
        Timber.d("Firebase Analytics: Trace Started for $analyticsTag, $currentTrace")
    }

    /**
     * The log line runs before the stop, so it shows the trace being ended. With no trace running,
     * the safe call skips stop and the field stays null, so a second endTrace only logs.
     */
    override fun endTrace() {
        Timber.d("Firebase Analytics: Trace Ended, $currentTrace")
        currentTrace?.stop()
        currentTrace = null
    }

    /**
     * Resolves both localized names and substitutes them into the notification_channel_format
     * resource, with the notification first and the channel second.
     */
    private fun formatNotificationChannel(
        notification: NotificationType,
        channel: NotificationChannel,
    ): String = context.getString(
        R.string.notification_channel_format,
        context.getString(notification.toStringResource()),
        context.getString(channel.toStringResource()),
    )

    /**
     * Calls setUserProperty only for a non-null value. Nothing is written when the value is null.
     */
    private fun FirebaseAnalytics.setUserPropertyIfNotNull(key: String, value: String?) {
        value?.let {
            setUserProperty(key, it)
        }
    }

    /**
     * User property values are strings, so booleans are encoded as the text "1" or "0" rather than
     * through the Long-based param overload.
     */
    private fun Boolean.toIntString(): String = if (this) "1" else "0"
}

/**
 * The when is used as an expression over an enum, so it must be exhaustive: a new NotificationType
 * will not compile until it has a branch here. UNKNOWN maps to StringResource.EMPTY instead of a
 * title resource.
 */
private fun NotificationType.toStringResource() =
    when (this) {
        NotificationType.BILL_READY ->
            StringResource(R.string.notifications_bill_and_pay_bill_ready_title)
        NotificationType.BILL_DUE_DATE_APPROACHING ->
            StringResource(R.string.notifications_bill_and_pay_bill_due_date_title)
        NotificationType.BILL_DUE ->
            StringResource(R.string.notifications_bill_and_pay_bill_due_title)
        NotificationType.PAYMENT_PROCESSED ->
            StringResource(R.string.notifications_bill_and_pay_payment_processed_title)
        NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT ->
            StringResource(R.string.notifications_bill_and_pay_dollar_limit_title)
        NotificationType.SCHEDULED_USAGE_SUMMARY ->
            StringResource(R.string.notifications_scheduled_usage)
        NotificationType.OUTAGE_ALERT ->
            StringResource(R.string.notifications_outages_title)
        NotificationType.NEWS_UPDATES ->
            StringResource(R.string.notifications_news_and_updates)
        NotificationType.APP_REMINDER ->
            StringResource(R.string.notifications_bill_and_pay_auto_pay_title)
        NotificationType.BILLING_ADJUSTMENT ->
            StringResource(R.string.notifications_bill_and_pay_billing_adjustment_title)
        NotificationType.SERVICE_COMMUNICATIONS ->
            StringResource(R.string.notifications_service_comm_title)
        NotificationType.UNKNOWN ->
            StringResource.EMPTY
    }

/**
 * Maps every channel to its display-name resource. Like the type mapping, it is exhaustive and
 * needs a branch for any new channel.
 */
private fun NotificationChannel.toStringResource() =
    when (this) {
        NotificationChannel.EMAIL ->
            StringResource(R.string.notification_channel_email)
        NotificationChannel.PUSH ->
            StringResource(R.string.notification_channel_push)
        NotificationChannel.SMS ->
            StringResource(R.string.notification_channel_sms)
        NotificationChannel.VOICE ->
            StringResource(R.string.notification_channel_voice)
    }

/**
 * Compares the receiver against each card object. Because the when is an expression, it must cover
 * every ContextualCard subtype to compile.
 */
private fun ContextualCard.toValue() =
    when (this) {
        PaperFreeBillingCard ->
            "paperlessBilling"
        GeneralAlertCard ->
            "generalAlerts"
        OutageAlertCard ->
            "outageAlerts"
        UsageAlertCard ->
            "usageAlerts"
    }

/**
 * Produces fixed English labels, not localized text. GENERAL covers several notifications at once,
 * so its label is one comma-separated string.
 */
private fun OnboardingNotificationCategory.toValue() =
    when (this) {
        OnboardingNotificationCategory.DOLLAR_LIMIT -> {
            "Dollar Limit Alert"
        }
        OnboardingNotificationCategory.SCHEDULED_USAGE_UPDATE -> {
            "Scheduled Usage Alert"
        }
        OnboardingNotificationCategory.OUTAGES -> {
            "Outages Alert"
        }
        OnboardingNotificationCategory.GENERAL -> {
            "Bill Due Reminder, Payment Processed Confirmation, Outages"
        }
    }

// Analytics parameters have no boolean type, so the flag is logged as 1 or 0.
private fun ParametersBuilder.param(key: String, value: Boolean) =
    this@param.param(key, if (value) 1L else 0L)

/**
 * Kotlin does not widen Int to Long implicitly, so the Int arguments in the event blocks need this
 * overload. Passing the Long resolves to the builder's own member param.
 */
private fun ParametersBuilder.param(key: String, value: Int) =
    this@param.param(key, value.toLong())
