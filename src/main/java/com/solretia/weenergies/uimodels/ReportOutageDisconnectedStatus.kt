/*
 * Outage status state for a disconnected account. The message, a disabled button, the last-updated
 * time and an alert icon show, while the status bar, emergency text and support button stay
 * hidden.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class ReportOutageDisconnectedStatus(
        val lastUpdated: StringResource
): OutageStatusUiModel() {

    override val messageVisible = true
    override val isButtonVisible = true
    /**
     * Private setters that nothing in this class calls keep these flags false.
     */
    override var isButtonEnabled = false
        private set
    override var isStatusBarVisible = false
        private set
    override var emergencyTextVisible = false
        private set
    override val lastUpdatedVisible = true
    override var callSupportButtonVisible = false
        private set

    override val callSupportButtonText = StringResource(R.string.call_support_simple)

    @DrawableRes
    val lightbulbResId = R.drawable.ic_alert
    override val lightbulbVisible = lightbulbResId != 0

    @StringRes
    val titleResId = R.string.outage_status_title_npso

    /**
     * The support phone number resource is nested as the format argument of the message text.
     */
    val message = StringResource(R.string.outage_status_message_npso, StringResource(R.string.disconnected_support_phone_number))
}
