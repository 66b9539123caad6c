/*
 * Makes a new BankNameFragment on each call; the object holds no state.
 */
package com.solretia.weenergies.screens.carddetail

import androidx.fragment.app.Fragment

internal object BankNameFragmentFactory: (() -> Fragment) {
    override fun invoke(): Fragment {
        return BankNameFragment()
    }
}
