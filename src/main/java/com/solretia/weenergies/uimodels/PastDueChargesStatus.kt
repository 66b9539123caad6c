package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * A singleton status row with the fixed sortedIndex 3 and its own icon.
 */
object PastDueChargesStatus : AccountStatusListItem(
    accountStatusIcon = R.drawable.account_status_negative_circle,
    status = StringResource(R.string.bill_details_status_past_due_charges),
    sortedIndex = 3
)
