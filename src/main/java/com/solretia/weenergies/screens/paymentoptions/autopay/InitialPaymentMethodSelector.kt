/*
 * Returns the linked autopay bank account from a status, or null when the status, its content or
 * the account is missing.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayStatus

internal object InitialPaymentMethodSelector : (AutopayStatus?) -> AutopayBankAccount? {
    override fun invoke(it: AutopayStatus?): AutopayBankAccount? {
        return it?.content?.linkedBankAccount
    }
}
