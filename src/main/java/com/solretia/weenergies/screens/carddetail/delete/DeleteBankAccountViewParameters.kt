/*
 * Display values for the bank-account delete screen; bankNameVisible is false when no name exists.
 */
package com.solretia.weenergies.screens.carddetail.delete

import com.solretia.weenergies.utils.StringResource

data class DeleteBankAccountViewParameters(
    val accountNumber: StringResource,
    val bankName: String,
    val bankNameVisible: Boolean
)
