/*
 * Describes a resolved outage with a lit lightbulb, the resolved title and message, the main
 * button shown, and the call-support button and status bar hidden.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * Two instances with the same lastUpdated are equal, since every other property is declared in the
 * body with a fixed value.
 */
data class ResolvedOutageStatus(
    val lastUpdated: StringResource
) : OutageStatusUiModel() {
    val lightbulbResId: Int = R.drawable.outage_lightbulb_on
    val titleResId: Int = R.string.outage_status_resolved_title
    val message: Int = R.string.outage_report_outage_resolved
    override val lightbulbVisible: Boolean = true
    override val messageVisible: Boolean = true
    override val isButtonVisible: Boolean = true
    override val isStatusBarVisible: Boolean = false
    override val callSupportButtonVisible: Boolean = false
    override val callSupportButtonText: StringResource = StringResource(R.string.call_support_simple)
    override val isButtonEnabled: Boolean = true
    override val emergencyTextVisible = false
    override val lastUpdatedVisible: Boolean = true
}
