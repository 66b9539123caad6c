/*
 * Yields true when either flag is true; only false and false gives false.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal object StartAccessInstructionsButtonEnabledCombiner: (Boolean, Boolean) -> Boolean {
    override fun invoke(button: Boolean, noInstructions: Boolean): Boolean =
        button || noInstructions
}
