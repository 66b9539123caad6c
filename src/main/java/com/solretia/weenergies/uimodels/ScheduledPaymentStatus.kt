/*
 * Wraps a scheduled payment as an account status row, formatting amount and date into one string
 * resource beside the positive-circle icon, with 4L as the last base argument.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class ScheduledPaymentStatus(val scheduledAmount: Double, val scheduledDate: String) : AccountStatusListItem(
    R.drawable.account_status_positive_circle,
    StringResource(R.string.bill_details_status_scheduled_payment, scheduledAmount, scheduledDate),
    4L
)
