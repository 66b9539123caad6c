/*
 * Factory that builds a new AutopayEnrollmentConfirmationFragment with its constructor flag set to
 * true.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

object ConfirmationFragmentWithFlagTrue: () -> Fragment {
    override fun invoke(): Fragment = AutopayEnrollmentConfirmationFragment(true)
}
