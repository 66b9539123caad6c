/*
 * Packs a flag, an optional autopay bank account and the selected account into one triple, keeping
 * the argument order.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount

internal object AccountSelectionTriple : (Boolean, AutopayBankAccount?, Account) -> Triple<Boolean, AutopayBankAccount?, Account> {
    override fun invoke(flag: Boolean, containsLinkedAccounts: AutopayBankAccount?, selectedAccount: Account) = Triple(flag, containsLinkedAccounts, selectedAccount)
}
