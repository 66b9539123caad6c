/*
 * Reduces an account to its id, so results can be mapped to it.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.Account

internal object AccountIdMapper : (Account) -> String {
    override fun invoke(account: Account): String = account.id
}
