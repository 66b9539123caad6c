/*
 * Produces a new StartServiceRequestSubmitted fragment on each call.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment

object RequestSubmittedFragmentFactory : () -> Fragment {
    override fun invoke() = StartServiceRequestSubmitted()
}
