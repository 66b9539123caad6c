package com.solretia.weenergies.screens.billdetails

import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.screens.usage.EmptyChartStringsForBills
import com.solretia.weenergies.utils.StringResource

/**
 * Title and body shown in place of a usage chart that has nothing to show; an EMPTY body hides
 * the body view.
 */
data class EmptyChartStrings(val title: StringResource, val body: StringResource) {
    companion object {
        fun forBills(bills: List<Bill>): EmptyChartStrings = EmptyChartStringsForBills(bills)
    }
}
