/*
 * Turns an autopay status into the text naming its linked bank account: a checking or savings
 * string filled with the account's last four digits, or StringResource.EMPTY when the status has
 * no content or no linked account.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.utils.StringResource

internal object AutopayBankAccountText : (AutopayStatus) -> StringResource {
    override fun invoke(status: AutopayStatus): StringResource {
        val linkedAccount = status.content?.linkedBankAccount
        return if (linkedAccount != null) {
            // Any account type other than BANK_CHECKING gets the savings string.
            if (linkedAccount.accountType == CardType.BANK_CHECKING) {
                StringResource(
                    R.string.automatic_payment_bank_account_checking,
                    linkedAccount.accountLastFour
                )
            } else {
                StringResource(
                    R.string.automatic_payment_bank_account_savings,
                    linkedAccount.accountLastFour
                )
            }
        } else {
            StringResource.EMPTY
        }
    }
}
