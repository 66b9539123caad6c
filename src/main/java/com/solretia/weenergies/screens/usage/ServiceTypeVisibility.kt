package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.models.Account

// The toggle to select UsageServiceType is shown only for accounts that are neither
// [Account.isGasOnly] nor [Account.isElectricOnly], and only while [billsEmpty] is false
internal object ServiceTypeVisibility: (Account, Boolean) -> Boolean {
    /**
     * Example: a dual-service account with no bills yet still hides the toggle.
     */
    override fun invoke(account: Account, billsEmpty: Boolean) = !account.isGasOnly && !account.isElectricOnly && !billsEmpty
}
