/*
 * Groups notification types into four categories and maps a category, or a single type, to its
 * display label. Each entry owns a fixed list of types. `contains` tests membership,
 * `toStringResource` picks the category label, and `getCategoryStringResource` checks the
 * categories in order to label a type.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

enum class UINotificationCategory(private val notificationTypes: List<NotificationType>) {
    BILLING_AND_PAYMENTS(
        listOf(
            NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT,
            NotificationType.BILL_READY,
            NotificationType.BILL_DUE,
            NotificationType.BILL_DUE_DATE_APPROACHING,
            NotificationType.APP_REMINDER,
            NotificationType.SCHEDULED_USAGE_SUMMARY,
            NotificationType.BILLING_ADJUSTMENT,
            NotificationType.PAYMENT_PROCESSED
        )
    ),
    OUTAGES(
        listOf(
            NotificationType.OUTAGE_ALERT
        )
    ),
    NEWS_AND_UPDATES(
        listOf(
            NotificationType.NEWS_UPDATES
        )
    ),
    SERVICE_COMMUNICATIONS(
        listOf(
            NotificationType.SERVICE_COMMUNICATIONS
        )
    );

    /**
     * Linear scan of this entry's list; for example, BILL_DUE is true only for
     * BILLING_AND_PAYMENTS.
     */
    fun contains(type: NotificationType): Boolean {
        return notificationTypes.contains(type)
    }
}

/**
 * This `when` is exhaustive over the enum, so a new entry will not compile until it gets a label
 * here.
 */
fun UINotificationCategory.toStringResource(): StringResource {
    return when (this) {
        UINotificationCategory.BILLING_AND_PAYMENTS ->
            StringResource(R.string.notifications_billing_and_payments)
        UINotificationCategory.OUTAGES ->
            StringResource(R.string.notifications_outages)
        UINotificationCategory.NEWS_AND_UPDATES ->
            StringResource(R.string.notifications_news_and_updates)
        UINotificationCategory.SERVICE_COMMUNICATIONS ->
            StringResource(R.string.notifications_service_communications_category)
    }
}

/**
 * Categories are tried in declaration order, so a type listed under two entries would get the
 * first one's label.
 */
fun NotificationType.getCategoryStringResource(): StringResource {
    return when {
        UINotificationCategory.BILLING_AND_PAYMENTS.contains(this) -> {
            UINotificationCategory.BILLING_AND_PAYMENTS.toStringResource()
        }

        UINotificationCategory.OUTAGES.contains(this) -> {
            UINotificationCategory.OUTAGES.toStringResource()
        }

        UINotificationCategory.NEWS_AND_UPDATES.contains(this) -> {
            UINotificationCategory.NEWS_AND_UPDATES.toStringResource()
        }

        UINotificationCategory.SERVICE_COMMUNICATIONS.contains(this) -> {
            UINotificationCategory.SERVICE_COMMUNICATIONS.toStringResource()
        }

        else -> {
            // A type listed in no category gets StringResource.EMPTY rather than an error.
            StringResource.EMPTY
        }
    }
}
