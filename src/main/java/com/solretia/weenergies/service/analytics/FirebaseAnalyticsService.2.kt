package com.solretia.weenergies.service.analytics

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.solretia.weenergies.R
import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.PaperFreeBillingCard
import com.solretia.weenergies.models.UsageAlertCard
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingNotificationCategory
import com.solretia.weenergies.utils.StringResource

/**
 * This when has no else branch, so a new NotificationType does not compile until it is given a
 * title here.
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
        // UNKNOWN has no title of its own, so it maps to the empty resource instead of failing.
        NotificationType.UNKNOWN ->
            StringResource.EMPTY
    }

/**
 * Every channel needs a branch, so adding a channel means adding a label here.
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
 * The returned strings are the logged values, so renaming one changes what analytics records for
 * that card.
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
 * Braced branches still yield the string, because a block's last expression is its value.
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
        // GENERAL covers several alert kinds, so it is logged as one combined comma-separated
        // label.
        OnboardingNotificationCategory.GENERAL -> {
            "Bill Due Reminder, Payment Processed Confirmation, Outages"
        }
    }

// Analytics parameters have no boolean type, so the flag is logged as 1 or 0.
private fun ParametersBuilder.param(key: String, value: Boolean) =
    this@param.param(key, if (value) 1L else 0L)

/**
 * Int is widened to Long because ParametersBuilder has no Int overload.
 */
private fun ParametersBuilder.param(key: String, value: Int) =
    this@param.param(key, value.toLong())
