/*
 * Single shared closed-account status row, pairing the negative-circle icon and closed-account
 * text with sortedIndex 1.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

object ClosedAccountStatus : AccountStatusListItem(
  accountStatusIcon = R.drawable.account_status_negative_circle,
  status = StringResource(R.string.bill_details_status_closed_account),
  sortedIndex = 1,
)
