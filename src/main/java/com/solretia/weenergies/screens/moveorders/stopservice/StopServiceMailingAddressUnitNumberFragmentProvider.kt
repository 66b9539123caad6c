/*
 * Returns a new StopServiceMailingAddressUnitNumberFragment on every invoke, so no instance is
 * shared.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment

object StopServiceMailingAddressUnitNumberFragmentProvider : () -> Fragment {
    override fun invoke() = StopServiceMailingAddressUnitNumberFragment()
}
