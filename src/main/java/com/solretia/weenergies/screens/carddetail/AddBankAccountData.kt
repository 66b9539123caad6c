/*
 * Holds the four inputs collected when adding a bank account.
 */
package com.solretia.weenergies.screens.carddetail

data class AddBankAccountData(
    val bankAccountType: BankAccountType,
    val routingNumber: String,
    val accountNumber: String,
    val bankNickname: String
)
