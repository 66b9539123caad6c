/*
 * Singleton status row for enabled automatic payment: positive icon, fixed message, sortedIndex 7.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

object AutomaticPaymentEnabledStatus : AccountStatusListItem(
    R.drawable.account_status_positive_circle,
    StringResource(R.string.bill_details_status_autopay_enabled),
    7
)
