/*
 * Lists the payment and past-due categories a balance adjustment can carry.
 */
package com.solretia.weenergies.models

enum class BalanceAdjustmentType {
    ScheduledPayment,
    PendingPayment,
    ProcessedPayment,
    PastDueAdjustment,
    UnknownPayment
}
