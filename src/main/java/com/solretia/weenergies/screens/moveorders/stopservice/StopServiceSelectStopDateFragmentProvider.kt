/*
 * Returns a new StopServiceSelectStopDateFragment on every invoke, so no instance is shared.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment

object StopServiceSelectStopDateFragmentProvider : () -> Fragment {
    override fun invoke() = StopServiceSelectStopDateFragment()
}
