package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * Single shared status row; its sortedIndex of 11 differs from ClosedAccountStatus's 1.
 */
object BudgetSettlementBalanceStatus : AccountStatusListItem(
  accountStatusIcon = R.drawable.account_status_positive_circle,
  status = StringResource(R.string.bill_details_status_settlement_balance),
  sortedIndex = 11
)
