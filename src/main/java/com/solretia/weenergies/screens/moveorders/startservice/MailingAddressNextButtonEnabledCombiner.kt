/*
 * Packs three flags into a Triple, inverting the first two and keeping the PO box flag as is. For
 * example, (true, false, true) becomes (false, true, true).
 */
package com.solretia.weenergies.screens.moveorders.startservice

object MailingAddressNextButtonEnabledCombiner :
    (Boolean, Boolean, Boolean) -> Triple<Boolean, Boolean, Boolean> {
    override fun invoke(
        isAddressZipcodeCombinationValid: Boolean,
        isUnitNumberRequired: Boolean,
        isPoBoxChecked: Boolean
    ): Triple<Boolean, Boolean, Boolean> = Triple(
        !isAddressZipcodeCombinationValid,
        !isUnitNumberRequired,
        isPoBoxChecked
    )
}
