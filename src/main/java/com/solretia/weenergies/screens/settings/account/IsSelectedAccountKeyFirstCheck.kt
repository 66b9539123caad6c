/*
 * Returns true when the selected account key equals the first account key under the keys' equals
 * method.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.models.AccountKey

internal object IsSelectedAccountKeyFirstCheck : (AccountKey, AccountKey) -> Boolean {

    override fun invoke(
        selectedAccountKey: AccountKey,
        firstAccountKey: AccountKey
    ): Boolean = selectedAccountKey == firstAccountKey

}
