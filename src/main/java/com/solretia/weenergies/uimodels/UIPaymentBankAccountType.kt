/*
 * Pairs each bank account kind with a label string resource and an icon drawable.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solretia.weenergies.R

enum class UIPaymentBankAccountType(
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageId: Int
) {
    CHECKING(R.string.bank_account_checking, R.drawable.ic_bank_account),
    SAVING(R.string.bank_account_saving, R.drawable.ic_bank_account),
    /**
     * Icon id 0 is not a valid Android resource id, so UNKNOWN has no real drawable.
     */
    UNKNOWN(R.string.payment_method_type_unknown, 0)
}
