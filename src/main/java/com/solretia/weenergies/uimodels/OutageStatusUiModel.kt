/*
 * Base for outage status states. Each subclass fixes visibility and enablement flags for the
 * status button, status bar, last-updated text, lightbulb, message, emergency text and support
 * call button, along with the support button's label.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

sealed class OutageStatusUiModel {
    abstract val isButtonVisible: Boolean
    abstract val isButtonEnabled: Boolean
    abstract val isStatusBarVisible: Boolean
    abstract val lastUpdatedVisible: Boolean
    abstract val lightbulbVisible: Boolean
    abstract val messageVisible: Boolean
    abstract val emergencyTextVisible: Boolean
    abstract val callSupportButtonVisible: Boolean
    abstract val callSupportButtonText: StringResource
}
