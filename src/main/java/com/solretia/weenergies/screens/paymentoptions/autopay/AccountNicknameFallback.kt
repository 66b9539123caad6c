/*
 * Labels an account with its nickname, or with its display address when the nickname is null.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.Account

internal object AccountNicknameFallback : (Account) -> String {
    override fun invoke(account: Account): String = account.nickname ?: account.displayAddress
}
