/*
 * Creates a new StartServiceAccessInstructionsFragment on every call, so it can be passed wherever
 * a no-argument fragment factory is expected.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment

object AccessInstructionsFragmentFactory : () -> Fragment {
    override fun invoke() = StartServiceAccessInstructionsFragment()
}
