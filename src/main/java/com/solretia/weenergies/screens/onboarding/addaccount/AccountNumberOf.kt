/*
 * Returns the account number fixed at construction, ignoring whichever AttachedProfile it is
 * applied to.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.models.AttachedProfile

private class AccountNumberOf(private val accountNumber: String) : (AttachedProfile) -> String {

    override fun invoke(it: AttachedProfile) = accountNumber
}
