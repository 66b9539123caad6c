/*
 * Builds a new StopServiceSelectAppointmentListFragment on every invocation; callers never receive
 * a shared instance.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment

object SelectAppointmentListFragmentFactory : () -> Fragment {
    override operator fun invoke(): Fragment {
        return StopServiceSelectAppointmentListFragment()
    }
}
