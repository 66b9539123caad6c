package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * A single shared instance; it carries no per-account values, so every pending payment shows the
 * same message.
 */
object PendingPaymentStatus : AccountStatusListItem(
        icon =  R.drawable.account_status_positive_circle,
        message = StringResource(R.string.bill_details_status_pending_payment),
        6L
)
