/*
 * Returns a new AddCardFragment on every call, taking no arguments.
 */
package com.solretia.weenergies.screens.carddetail

import androidx.fragment.app.Fragment

internal object AddCardFragmentFactory: (() -> Fragment) {
    override fun invoke(): Fragment {
        return AddCardFragment()
    }
}
