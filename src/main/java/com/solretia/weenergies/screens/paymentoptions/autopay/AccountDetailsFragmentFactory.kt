/*
 * Builds a new AutopayAccountDetailsFragment on every call, as a no-argument function.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

object AccountDetailsFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = AutopayAccountDetailsFragment()
}
