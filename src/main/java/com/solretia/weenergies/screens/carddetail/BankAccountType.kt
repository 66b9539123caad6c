/*
 * Lists the two bank account kinds, each with a two-letter code.
 */
package com.solretia.weenergies.screens.carddetail

enum class BankAccountType(val urlString: String) {
    CHECKING("CK"),
    SAVINGS("SV")
}
