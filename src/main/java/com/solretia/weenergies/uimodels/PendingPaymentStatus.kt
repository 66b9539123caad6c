/*
 * Defines one shared status entry for a pending payment, with a positive icon, fixed text and sort
 * index 6.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

object PendingPaymentStatus : AccountStatusListItem(
        accountStatusIcon = R.drawable.account_status_positive_circle,
        status = StringResource(R.string.bill_details_status_pending_payment),
        sortedIndex = 6L
)
