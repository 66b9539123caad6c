/*
 * Builds a new StopServiceRequestSubmittedFragment on every invocation; callers never receive a
 * shared instance.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment

object RequestSubmittedFragmentFactory : () -> Fragment {
    override operator fun invoke(): Fragment {
        return StopServiceRequestSubmittedFragment()
    }
}
