/*
 * Returns the opposite of the given flag, so true gives false.
 */
package com.solretia.weenergies.screens.moveorders.startservice

object LocationNextButtonEnabledNegation : (Boolean) -> Boolean {
    override fun invoke(enabled: Boolean): Boolean = !enabled
}
