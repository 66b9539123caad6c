/*
 * Returns a fresh BankAccountNumberFragment each time it is invoked, with no arguments.
 */
package com.solretia.weenergies.screens.carddetail

import androidx.fragment.app.Fragment

internal object BankAccountNumberFragmentFactory: (() -> Fragment) {
    override fun invoke(): Fragment {
        return BankAccountNumberFragment()
    }
}
