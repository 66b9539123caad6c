/*
 * Holds what a dollar alert card with a progress bar shows: text as string resources, plus the
 * bar's integer maximum and current value.
 */
package com.solretia.weenergies.screens.billdetails

import com.solretia.weenergies.utils.StringResource

data class UiDollarAlertCardMessage(
    val message: StringResource,
    val maxProgress: StringResource,
    val usedAmount: StringResource,
    val differenceAmount: StringResource,
    val viewUsageTextVisible: Boolean,
    val progressBarContentDescription: StringResource,
    val maxProgressValue: Int,
    val progressValue: Int
) : UiDollarAlertCard()
