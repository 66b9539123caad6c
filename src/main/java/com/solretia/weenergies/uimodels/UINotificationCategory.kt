package com.solretia.weenergies.uimodels

import com.solretia.weenergies.models.NotificationType

/**
 * A type listed in no category makes contains return false for every category. Nothing stops one
 * type from appearing in two lists.
 */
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
     * This is a linear scan, at most eight entries here.
     */
    fun contains(type: NotificationType): Boolean {
        return notificationTypes.contains(type)
    }
}
