/*
 * Turns account keys into LocationAccount rows, one per key, in list order.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.AccountKey

class AccountKeysToLocationAccounts(private val viewModel: StopServiceViewModel) :
    (List<AccountKey>) -> List<LocationAccount> by { accountList: List<AccountKey> ->
        accountList.map {
            // A row is flagged as selected when its nickname equals
            // viewModel.selectedAccount.value, so rows with equal nicknames are all flagged.
            LocationAccount(
                it.nonNullNickname,
                it.accountKey,
                it.displayServiceAddress,
                it.nonNullNickname == viewModel.selectedAccount.value,
            )
        }
    }
