/*
 * Yields true when the button flag is set or the no-instructions box is checked.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

private object EnabledOrNoInstructions: (Boolean, Boolean) -> Boolean {
    override fun invoke(buttonFlag: Boolean, noInstructionsChecked: Boolean) =
            buttonFlag || noInstructionsChecked
}
