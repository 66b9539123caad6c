package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment

/**
 * Fragment factory to display the [StartServiceCurrentAddressFragment] screen
 */
internal object CurrentAddressFragmentFactory : () -> Fragment {
    /**
     * Creates a fresh instance on every call, so fragments are never reused.
     */
    override fun invoke(): Fragment = StartServiceCurrentAddressFragment()
}
