/*
 * Creates a new StartServiceReviewAndSubmitFragment on each call.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment

object ReviewAndSubmitFragmentFactory : () -> Fragment {
    override fun invoke() = StartServiceReviewAndSubmitFragment()
}
