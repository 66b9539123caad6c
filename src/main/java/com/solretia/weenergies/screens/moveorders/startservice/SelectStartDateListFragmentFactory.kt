/*
 * Builds a new StartServiceSelectStartDateListFragment each time this factory is called.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment

object SelectStartDateListFragmentFactory : () -> Fragment {
    override fun invoke() = StartServiceSelectStartDateListFragment()
}
