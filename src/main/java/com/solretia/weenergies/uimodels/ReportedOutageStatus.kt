/*
 * Describes the screen after an outage is reported: the status bar is shown, the lightbulb and
 * main button are hidden, and the title and message are fixed.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class ReportedOutageStatus(
    val lastUpdated: StringResource
) : OutageStatusUiModel() {
    val titleResId: Int = R.string.outage_status_reported_title
    /**
     * This is a raw string resource id, not a StringResource as in the report-outage states, so it
     * passes no format arguments.
     */
    val message: Int = R.string.outage_status_reported_message
    override val lightbulbVisible: Boolean = false
    override val messageVisible: Boolean = true
    override val isButtonVisible: Boolean = false
    override val isStatusBarVisible: Boolean = true
    override val callSupportButtonVisible: Boolean = false
    override val callSupportButtonText: StringResource = StringResource(R.string.call_support_simple)
    override val isButtonEnabled: Boolean = true
    override val emergencyTextVisible = false
    override val lastUpdatedVisible = true
}
