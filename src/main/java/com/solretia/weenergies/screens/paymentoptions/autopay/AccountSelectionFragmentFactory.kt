/*
 * Factory bound to one account id; each invocation builds an AutopayAccountSelectionFragment for
 * that stored account.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment

class AccountSelectionFragmentFactory(private val accountId: String) : () -> Fragment {
    override fun invoke(): Fragment = AutopayAccountSelectionFragment.Companion.invoke(
        forAccount = accountId
    )
}
