/*
 * Singleton status row for additional scheduled payments: positive icon, fixed message and
 * sortedIndex 5.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

object AdditionalScheduledPaymentsStatus : AccountStatusListItem(
    R.drawable.account_status_positive_circle,
    StringResource(R.string.bill_details_status_additional_scheduled_payments),
    5
)
