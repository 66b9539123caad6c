/*
 * Stateless factory that constructs a new MoveServiceMailingAddressFragment on every invoke call.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.fragment.app.Fragment

internal object MoveServiceMailingAddressFragmentFactory : () -> Fragment {

    override fun invoke(): Fragment = MoveServiceMailingAddressFragment()
}
