/*
 * Holds one autopay list row. The row keeps the account and bank account pair that a tap sends
 * back to the view model, next to the text to display.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.utils.StringResource

data class UIAutopayAccountListItem(
    val data: Pair<Account, AutopayBankAccount>,
    val id: String,
    val accountName: String,
    val accountDescription: StringResource
)
