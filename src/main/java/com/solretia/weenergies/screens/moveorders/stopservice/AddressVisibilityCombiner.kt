/*
 * The address is shown exactly when the PO box is unchecked.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.Address

object AddressVisibilityCombiner: (Address, Boolean) -> Boolean {
    override fun invoke(address: Address, isPOChecked: Boolean): Boolean = !isPOChecked
}
