/*
 * Factory that builds a new AutopayEnrollmentConfirmationFragment with its constructor flag set to
 * false.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

object ConfirmationFragmentWithFlagFalse: () -> Fragment {
    override fun invoke(): Fragment = AutopayEnrollmentConfirmationFragment(false)
}
