/*
 * The button is enabled when its own flag is set or the no-instructions box is checked.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

object ButtonEnabledCombiner: (Boolean, Boolean) -> Boolean {
    override fun invoke(isButtonEnabled: Boolean, isNoInstructionsChecked: Boolean): Boolean =
        isButtonEnabled || isNoInstructionsChecked
}
