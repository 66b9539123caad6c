/*
 * Maps an account to its nickname, falling back to its display address when no nickname is set.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.models.Account

internal object AccountNicknameAccountLambda : (Account) -> String {

    override fun invoke(account: Account): String {
        return account.nickname ?: account.displayAddress
    }
}
