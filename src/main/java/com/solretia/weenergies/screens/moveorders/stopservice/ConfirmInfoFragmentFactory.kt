/*
 * Builds a new StopServiceConfirmInfoFragment on every invocation, so callers never share an
 * instance.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment

object ConfirmInfoFragmentFactory : () -> Fragment {
    override operator fun invoke(): Fragment {
        return StopServiceConfirmInfoFragment()
    }
}
