/*
 * Singleton status row for an active pay arrangement: positive icon, fixed message, sortedIndex 2.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

object ActivePayArrangementStatus : AccountStatusListItem(
    R.drawable.account_status_positive_circle,
    StringResource(R.string.bill_details_status_active_pay_arrangement),
    2
)
