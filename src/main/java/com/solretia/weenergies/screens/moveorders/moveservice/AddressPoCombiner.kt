/*
 * Ignores the address and yields true only when it is not a PO box.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.Address

private object AddressPoCombiner: (Address, Boolean) -> Boolean {
    override fun invoke(address: Address, isPoBox: Boolean) = !isPoBox
}
