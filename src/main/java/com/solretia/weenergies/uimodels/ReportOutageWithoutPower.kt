/*
 * Describes the report-outage screen when power is off: an unlit lightbulb, a caller-supplied
 * message, the main button and last-updated text shown, and the status bar and call-support button
 * hidden.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * Equality and copy compare only message and lastUpdated, because every property in the body has
 * the same fixed value in every instance.
 */
data class ReportOutageWithoutPower(
    val message: StringResource,
    val lastUpdated: StringResource
) : OutageStatusUiModel() {
    val lightbulbResId: Int = R.drawable.outage_lightbulb_off
    val titleResId: Int = R.string.outage_report_outage_title_without_power
    override val lightbulbVisible: Boolean = true
    override val messageVisible: Boolean = true
    override val isButtonVisible: Boolean = true
    override val isStatusBarVisible: Boolean = false
    override val callSupportButtonVisible: Boolean = false
    override val callSupportButtonText: StringResource = StringResource(R.string.call_support_simple)
    override val isButtonEnabled: Boolean = true
    override val emergencyTextVisible = false
    override val lastUpdatedVisible = true
}
