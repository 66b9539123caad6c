/*
 * Returns the nickname of the first account whose key matches, or an empty string when it is null;
 * first throws if nothing matches.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.AccountKey

internal object AccountNicknameLookup : (List<AccountKey>, String) -> String {
    override fun invoke(accountKeys: List<AccountKey>, accountKey: String): String {
        return accountKeys.first { it.accountKey == accountKey }.nickname.orEmpty()
    }
}
