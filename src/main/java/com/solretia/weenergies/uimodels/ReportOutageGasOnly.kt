/*
 * Describes the outage screen for a gas-only account: the lightbulb and message are shown, the
 * main button and status bar are hidden, and the call-support button uses the gas emergency label.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * Only the constructor values count in equals and copy; lastUpdated may be null because
 * lastUpdatedVisible is always false.
 */
data class ReportOutageGasOnly(
    val lastUpdated: StringResource? = null,
    val message: StringResource = StringResource(
        R.string.outage_gas_only_message,
        StringResource(R.string.company_name_short)
    ),
    val lightbulbResId: Int = R.drawable.outage_gas_only
): OutageStatusUiModel() {
    val titleResId: Int = R.string.outage_gas_only_title
    override val lightbulbVisible: Boolean = true
    override val messageVisible: Boolean = true
    override val isButtonVisible: Boolean = false
    override val isStatusBarVisible: Boolean = false
    override val callSupportButtonVisible: Boolean = true
    override val callSupportButtonText: StringResource = StringResource(R.string.call_gas_emergency)
    override val isButtonEnabled: Boolean = true
    override val emergencyTextVisible = true
    override val lastUpdatedVisible = false
}
