/*
 * Singleton factory that returns a new AutopayEnrollmentAccountFragment on every invocation.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

object AccountFragmentFactory: () -> Fragment {
    override operator fun invoke(): Fragment = AutopayEnrollmentAccountFragment()
}
