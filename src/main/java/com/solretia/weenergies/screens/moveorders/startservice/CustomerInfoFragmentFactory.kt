/*
 * Builds a fresh StartServiceCustomerInfoFragment each time it is invoked.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment

object CustomerInfoFragmentFactory : () -> Fragment {
    override fun invoke() = StartServiceCustomerInfoFragment()
}
