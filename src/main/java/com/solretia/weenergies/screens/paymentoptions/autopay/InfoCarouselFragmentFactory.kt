/*
 * Factory returning a new AutopayInfoCarouselFragment on each invocation, never a shared instance.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

object InfoCarouselFragmentFactory: () -> Fragment {
    override operator fun invoke(): Fragment = AutopayInfoCarouselFragment()
}
