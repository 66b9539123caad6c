/*
 * List entry for one bank account with its id, account type, nickname and number. The
 * accessibility description stays empty unless one is passed.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import com.solretia.weenergies.uimodels.UIPaymentBankAccountType
import com.solretia.weenergies.utils.StringResource

data class UIPaymentBankAccount(
    val id: String,
    val type: UIPaymentBankAccountType,
    val nickname: StringResource,
    val number: StringResource,
    val contentDescription: StringResource = StringResource.EMPTY,
) : UIPaymentListItem()
