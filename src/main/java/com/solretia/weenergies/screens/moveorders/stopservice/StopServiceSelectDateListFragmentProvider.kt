/*
 * Returns a new StopServiceSelectDateListFragment on every invoke, so no instance is shared.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment

object StopServiceSelectDateListFragmentProvider : () -> Fragment {
    override fun invoke() = StopServiceSelectDateListFragment()
}
