/*
 * Returns a new StopServiceMailingAddressFragment on every invoke, so no instance is shared.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment

object StopServiceMailingAddressFragmentProvider : () -> Fragment {
    override fun invoke() = StopServiceMailingAddressFragment()
}
