/*
 * Pairs an account with its preference list, returning both unchanged. It is a two-argument
 * function object, so it can be passed wherever a combining lambda is expected.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference

internal object AccountAndPreferencesPairer :
    (Account, List<AccountPreference>) -> Pair<Account, List<AccountPreference>> {
    override fun invoke(
        account: Account,
        accountPreferences: List<AccountPreference>,
    ) = account to accountPreferences
}
