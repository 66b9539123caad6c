/*
 * Returns a new BankAccountTypeFragment on each invocation, taking no arguments or state.
 */
package com.solretia.weenergies.screens.carddetail

import androidx.fragment.app.Fragment

internal object BankAccountTypeFragmentFactory: (() -> Fragment) {
    override fun invoke(): Fragment {
        return BankAccountTypeFragment()
    }
}
