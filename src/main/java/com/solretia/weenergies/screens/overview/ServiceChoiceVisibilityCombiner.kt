/*
 * Shows Service Choice only when the account is not a closed mass account, is a single account,
 * and is a power account. For example, (false, true, true) gives true, while any other combination
 * gives false.
 */
package com.solretia.weenergies.screens.overview

internal object ServiceChoiceVisibilityCombiner : (Boolean, Boolean, Boolean) -> Boolean {
    override fun invoke(
        closedMassAccount: Boolean,
        singleAccount: Boolean,
        power: Boolean
    ) = !closedMassAccount && singleAccount && power
}
