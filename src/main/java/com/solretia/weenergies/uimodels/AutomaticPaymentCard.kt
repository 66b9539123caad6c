/*
 * Bill detail card for automatic payment whose two flags control showing the bank account details
 * and the cancel button, each with its text.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.StringRes
import com.solretia.weenergies.utils.StringResource

data class AutomaticPaymentCard(
    override val amount: StringResource,
    @StringRes val titleId: Int,
    val showBankAccountDetails: Boolean,
    val accountDescription: StringResource,
    val accountNumber: StringResource,
    val buttonCancel: StringResource,
    val showCancelButton: Boolean
) : BillDetailGroupItem(amount)
