/*
 * Steps of the add-bank-account flow, in the same order as AddBankAccountData's fields.
 */
package com.solretia.weenergies.screens.carddetail

enum class AddBankAccountPage {
    ACCOUNT_TYPE,
    ROUTING_NUMBER,
    ACCOUNT_NUMBER,
    BANK_NAME
}
