/*
 * Describes the report-outage screen when power is on: a lit lightbulb, the main button shown and
 * enabled, and last-updated text shown, with no message, status bar or call-support button.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class ReportOutageWithPower(
    val lastUpdated: StringResource
) : OutageStatusUiModel() {
    val lightbulbResId: Int = R.drawable.outage_lightbulb_on
    val titleResId: Int = R.string.outage_report_outage_title_with_power
    /**
     * This holds StringResource.EMPTY and pairs with messageVisible being false below.
     */
    val message: StringResource = StringResource.EMPTY
    override val lightbulbVisible: Boolean = true
    override val messageVisible: Boolean = false
    override val isButtonVisible: Boolean = true
    override val isStatusBarVisible: Boolean = false
    override val callSupportButtonVisible: Boolean = false
    override val callSupportButtonText: StringResource = StringResource(R.string.call_support_simple)
    override val isButtonEnabled: Boolean = true
    override val emergencyTextVisible = false
    override val lastUpdatedVisible = true
}
