/*
 * Pairs one usage legend entry's color resource with its description string resource.
 */
package com.solretia.weenergies.screens.billdetails

import androidx.annotation.ColorRes
import com.solretia.weenergies.utils.StringResource

data class UiUsageLegendItem(@ColorRes val usageColor: Int, val description: StringResource)
