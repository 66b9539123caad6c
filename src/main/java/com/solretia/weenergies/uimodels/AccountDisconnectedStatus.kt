/*
 * Models the disconnected status row with a negative icon and sortedIndex 9.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class AccountDisconnectedStatus(val reconnectAmount: Double) : AccountStatusListItem(
    R.drawable.account_status_negative_circle,
    if(reconnectAmount > 0) StringResource(R.string.bill_details_status_account_disconnected, reconnectAmount, StringResource(R.string.disconnected_support_phone_number))
    else StringResource(R.string.bill_details_status_account_disconnected_nonpayment_no_mpo, StringResource(R.string.disconnected_support_phone_number)),
    9
)
