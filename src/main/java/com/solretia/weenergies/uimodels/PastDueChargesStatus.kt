package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * A singleton status row with the fixed id 3 and its own icon.
 */
object PastDueChargesStatus : AccountStatusListItem(
    iconResourceId = R.drawable.account_status_negative_circle,
    text = StringResource(R.string.bill_details_status_past_due_charges),
    id = 3
)
