/*
 * Same as AccountFragmentFactory: each invocation returns a new AutopayEnrollmentAccountFragment.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

object AutopayAccountFragmentFactory: () -> Fragment {
    override operator fun invoke(): Fragment = AutopayEnrollmentAccountFragment()
}
