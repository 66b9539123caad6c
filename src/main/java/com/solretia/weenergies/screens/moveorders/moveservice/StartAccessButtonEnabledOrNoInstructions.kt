/*
 * Returns true when either the button-enabled flag or the no-instructions flag is true, and false
 * only when both are false.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

object StartAccessButtonEnabledOrNoInstructions : (Boolean, Boolean) -> Boolean {
    override fun invoke(
        isButtonEnabled: Boolean,
        isNoInstructionsChecked: Boolean
    ): Boolean {
        return isButtonEnabled || isNoInstructionsChecked
    }
}
