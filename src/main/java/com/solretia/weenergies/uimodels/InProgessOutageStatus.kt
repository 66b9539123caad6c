/*
 * Screen state for an outage in progress: message, last-updated and status texts and an icon come
 * from the constructor, while the flags set here fix which parts of the status view appear.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class InProgessOutageStatus(
    val message: StringResource,
    val lastUpdated: StringResource,
    val outageStatus: StringResource,
    val iconStatus: Int
): OutageStatusUiModel(){

    /**
     * These four flags are var, so they start hidden but can be changed after construction.
     */
    override var callSupportButtonVisible = false
    override var emergencyTextVisible = false
    override var isButtonVisible = false
    override var lightbulbVisible = false

    val titleResId = R.string.outage_status_in_progress_title
    override val messageVisible = true
    override val isStatusBarVisible = true
    override val callSupportButtonText = StringResource(R.string.call_support_simple)
    override val isButtonEnabled = true
    override val lastUpdatedVisible = true
}
