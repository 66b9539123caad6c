/*
 * Builds the strings for an empty usage chart: a fixed title, plus a short-history body only when
 * there are fewer than 13 bills, so 12 bills show that body and 13 leave it empty.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.R
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.screens.billdetails.EmptyChartStrings
import com.solretia.weenergies.utils.StringResource

internal object EmptyChartStringsForBills: (List<Bill>) -> EmptyChartStrings {
    override fun invoke(bills: List<Bill>) = EmptyChartStrings(
        title = StringResource(R.string.usage_empty_chart_title),
        body = if (bills.size >= 13) StringResource.EMPTY else StringResource(R.string.usage_empty_chart_short_history_body)
    )
}
