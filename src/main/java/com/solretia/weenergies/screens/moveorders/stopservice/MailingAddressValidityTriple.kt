/*
 * Packs the three flags into a Triple, inverting the first two: (true, false, true) becomes
 * (false, true, true).
 */
package com.solretia.weenergies.screens.moveorders.stopservice

object MailingAddressValidityTriple : (Boolean, Boolean, Boolean) -> Triple<Boolean, Boolean, Boolean> by { street2Valid: Boolean, applyValid: Boolean, poBoxChecked: Boolean ->
    Triple(!street2Valid, !applyValid, poBoxChecked)
}
