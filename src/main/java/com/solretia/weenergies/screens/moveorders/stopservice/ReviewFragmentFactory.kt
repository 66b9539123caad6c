/*
 * Builds a new StopServiceReviewFragment on every invocation; no instance is cached.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.Fragment

object ReviewFragmentFactory : () -> Fragment {
    override operator fun invoke(): Fragment {
        return StopServiceReviewFragment()
    }
}
