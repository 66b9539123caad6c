/*
 * Outage-status state for when no status is available: alert icon, title, message and a
 * call-support button with its own label are shown, while emergency text, the action button and
 * the status bar start hidden.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * lastUpdated defaults to empty, and its visibility flag starts false.
 */
data class NotAvailableStatus(
    val lastUpdated: StringResource = StringResource.EMPTY)
    : OutageStatusUiModel() {
    override var emergencyTextVisible = false
    override var isButtonVisible = false
    override var isStatusBarVisible = false
    override var lastUpdatedVisible = false
    val lightbulbResId = R.drawable.ic_alert
    val titleResId = R.string.outage_status_not_available_title
    val message = R.string.outage_status_not_available_message
    override val lightbulbVisible = true
    override val messageVisible = true
    override val callSupportButtonVisible = true
    override val callSupportButtonText = StringResource(R.string.outage_status_not_available_button)
    override val isButtonEnabled = true
}
