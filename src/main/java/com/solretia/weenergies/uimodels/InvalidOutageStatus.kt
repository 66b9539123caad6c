/*
 * One shared outage status that hides every part of the status view; only the call-support button
 * text and its enabled flag carry values.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

object InvalidOutageStatus: OutageStatusUiModel() {
    override val callSupportButtonVisible = false
    override val emergencyTextVisible = false
    override val isButtonVisible = false
    override val isStatusBarVisible = false
    override val lastUpdatedVisible = false
    override val lightbulbVisible = false
    override val messageVisible = false
    /**
     * The text and enabled state are set even though the button stays hidden.
     */
    override val callSupportButtonText = StringResource(R.string.call_support_simple)
    override val isButtonEnabled = true
}
