/*
 * Creates a new AutopayEnrollmentConfirmationFragment on each call and always passes true to its
 * constructor.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

object EnrollmentConfirmationFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = AutopayEnrollmentConfirmationFragment(true)
}
