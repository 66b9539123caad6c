/*
 * Outage status state for when reporting is disabled. Only the message and the safety icon show,
 * while the buttons, status bar, emergency text and last-updated line are hidden.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class ReportOutageDisabledStatus(
        val message: StringResource,
        val lastUpdated: StringResource? = null,
        val hyperlink: StringResource? = null
) : OutageStatusUiModel() {

    override val messageVisible = true
    /**
     * These flags have private setters that nothing in this class uses, so each stays false for
     * the object's life.
     */
    override var isButtonVisible = false
        private set
    override var isButtonEnabled = false
        private set
    override var isStatusBarVisible = false
        private set
    override var emergencyTextVisible = false
        private set
    override var lastUpdatedVisible = false
        private set
    override var callSupportButtonVisible = false
        private set

    override val callSupportButtonText = StringResource(R.string.call_support_simple)

    @DrawableRes
    val lightbulbResId = R.drawable.ic_for_your_safety
    /**
     * True whenever the drawable ID is nonzero, which holds for generated resource IDs.
     */
    override val lightbulbVisible = lightbulbResId != 0

    @StringRes
    val titleResId = R.string.outage_status_title_disabled
}
