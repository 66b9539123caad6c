/*
 * Visible state of the usage summary card: nullable gas and electricity figures, plus string
 * resources for the date, its content description and the total.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.utils.StringResource

data class UiUsageSummaryCardVisible(
    val gasUsage: UsageData?,
    val electricityUsage: UsageData?,
    val summaryDate: StringResource,
    val summaryDateContentDescription: StringResource,
    val commodityTotal: StringResource,
) : UiUsageSummaryCard()
