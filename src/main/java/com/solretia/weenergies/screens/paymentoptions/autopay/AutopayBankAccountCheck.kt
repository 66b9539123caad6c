/*
 * Reports whether an autopay bank account is present, where null means none is set.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.AutopayBankAccount

internal object AutopayBankAccountCheck : (AutopayBankAccount?) -> Boolean {
    override fun invoke(account: AutopayBankAccount?): Boolean = account != null
}
