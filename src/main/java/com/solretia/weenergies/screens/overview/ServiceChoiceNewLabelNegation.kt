/*
 * Flips a dismissed flag: dismissed gives false, and not dismissed gives true.
 */
package com.solretia.weenergies.screens.overview

internal object ServiceChoiceNewLabelNegation : (Boolean) -> Boolean {
    override fun invoke(isLabelDismissed: Boolean) = !isLabelDismissed
}
