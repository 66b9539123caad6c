/*
 * Builds one selectable location row per account key, in list order, using its nickname, display
 * service address and key.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.AccountKey

internal class ItemsLocationAccountMapper constructor(
    private val model: MoveServiceViewModel
) : Function1<List<AccountKey>, List<LocationAccount>> {

    override fun invoke(accountList: List<AccountKey>): List<LocationAccount> {
        // Selection matches by nickname against the model's selected value, so accounts that share
        // a nickname are all flagged selected.
        return accountList.map { fromAccountKey ->
            LocationAccount(
                name = fromAccountKey.nonNullNickname,
                isSelected = fromAccountKey.nonNullNickname == model.selectedAccount.value,
                accountAddress = fromAccountKey.displayServiceAddress,
                accountId = fromAccountKey.accountKey
            )
        }
    }

}
