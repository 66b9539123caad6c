/*
 * Creates a new AutopayEnrollmentSecondaryConfirmationFragment on each call and always constructs
 * it with the argument true.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

object EnrollmentSecondaryConfirmationFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = AutopayEnrollmentSecondaryConfirmationFragment(true)
}
