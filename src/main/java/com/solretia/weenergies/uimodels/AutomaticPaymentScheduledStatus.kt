package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * Amount and date fill the autopay-scheduled string's format arguments; 8L is its sortedIndex.
 */
data class AutomaticPaymentScheduledStatus(
    val scheduledAmount: Double,
    val scheduledDate: String
) :
    AccountStatusListItem(
        R.drawable.account_status_positive_circle,
        StringResource(
            R.string.bill_details_status_autopay_scheduled,
            scheduledAmount,
            scheduledDate
        ),
        8L
    )
