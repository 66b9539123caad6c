/*
 * Singleton factory returning a new RoutingNumberFragment on every invocation.
 */
package com.solretia.weenergies.screens.carddetail

import androidx.fragment.app.Fragment

internal object RoutingNumberFragmentFactory : () -> Fragment {
    override fun invoke() = RoutingNumberFragment()
}
