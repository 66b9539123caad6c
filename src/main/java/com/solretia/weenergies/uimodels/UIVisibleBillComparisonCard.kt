/*
 * Gathers what one bill comparison card shows: title and message, trend icon, current and previous
 * bill items, and a visibility flag for each optional part, as a UIBillComparison subtype.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solretia.weenergies.utils.StringResource

data class UIVisibleBillComparisonCard(
    @StringRes val cardTitleResId: Int,
    val cardMessage: StringResource,
    val cardMessageVisible: Boolean,
    @DrawableRes val trendingIconResId: Int,
    val trendingIconVisible: Boolean,
    val currentBillItem: BillComparisonItem,
    val currentMonthYearVisibility: Boolean,
    val previousBillItem: BillComparisonItem,
    val previousBillVisible: Boolean,
    val isUsageLinkVisible: Boolean,
) : UIBillComparison()
