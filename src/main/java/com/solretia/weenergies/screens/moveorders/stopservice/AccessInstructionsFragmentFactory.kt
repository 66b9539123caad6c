/*
 * Builds a new StopServiceAccessInstructionsFragment on every invocation; no instance is cached or
 * shared.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment

object AccessInstructionsFragmentFactory : () -> Fragment {
    override operator fun invoke(): Fragment {
        return StopServiceAccessInstructionsFragment()
    }
}
