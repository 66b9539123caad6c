/*
 * Models the pending-disconnection status row with a negative icon and sortedIndex 10.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class AccountPendingDisconnectionStatus(val mpoAmount: Double?, val mpoDueDate: String?) : AccountStatusListItem(
    R.drawable.account_status_negative_circle,
    if(mpoAmount != null && mpoDueDate != null) StringResource(R.string.bill_details_status_account_pending_disconnection_nonpayment, mpoAmount, mpoDueDate)
    else StringResource(R.string.bill_details_status_account_pending_disconnection_no_mpo, StringResource(R.string.disconnected_support_phone_number)),
    10
)
