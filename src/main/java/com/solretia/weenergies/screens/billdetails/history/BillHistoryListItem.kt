/*
 * One bill history row: date text, a format string resource, amount, selection and from-usage
 * flags, and nullable gas and electric usage.
 */
package com.solretia.weenergies.screens.billdetails.history

import androidx.annotation.StringRes

data class BillHistoryListItem(
    val formattedDate: String,
    @StringRes val formatResource: Int,
    val amount: Double,
    val isSelected: Boolean,
    val isFromUsage: Boolean,
    val gasUsage: Double?,
    val electricUsage: Int?
)
