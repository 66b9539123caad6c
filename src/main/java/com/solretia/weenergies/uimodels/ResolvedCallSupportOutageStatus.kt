/*
 * Describes a resolved outage that points the user to support: a lit lightbulb and the resolved
 * title, with the call-support button shown instead of the main button.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class ResolvedCallSupportOutageStatus(
    val lastUpdated: StringResource
) : OutageStatusUiModel() {
    val lightbulbResId: Int = R.drawable.outage_lightbulb_on
    val titleResId: Int = R.string.outage_status_resolved_title
    val message: Int = R.string.outage_call_support_resolved
    override val lightbulbVisible: Boolean = true
    override val messageVisible: Boolean = true
    override val isButtonVisible: Boolean = false
    override val isStatusBarVisible: Boolean = false
    /**
     * This flag and isButtonVisible are the reverse of ResolvedOutageStatus, which shares the same
     * lightbulb and title but has a different message.
     */
    override val callSupportButtonVisible: Boolean = true
    override val callSupportButtonText: StringResource = StringResource(R.string.call_support_simple)
    override val isButtonEnabled: Boolean = true
    override val emergencyTextVisible = false
    override val lastUpdatedVisible: Boolean = true
}
