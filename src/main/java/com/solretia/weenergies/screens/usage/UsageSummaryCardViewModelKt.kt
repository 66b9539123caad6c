/*
 * Formats a Double into usage text through app string resources, using one format for totals and
 * another for daily averages.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

val Double.toResourceOneDecimal: StringResource
    get() = StringResource(R.string.usage_summary_card_total_format, this)

val Double.toResourceTwoDecimals: StringResource
    get() = StringResource(R.string.usage_summary_card_avg_usage_format, this)
