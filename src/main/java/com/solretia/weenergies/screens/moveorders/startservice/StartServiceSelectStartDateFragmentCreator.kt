/*
 * Builds a fresh StartServiceSelectStartDateFragment on every call, serving as a no-argument
 * Fragment factory.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment

internal object StartServiceSelectStartDateFragmentCreator : () -> Fragment {
    override fun invoke(): Fragment {
        return StartServiceSelectStartDateFragment()
    }
}
