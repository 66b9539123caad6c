/*
 * Reads whether an account has electric service, for ElectricServiceMapper.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.Account

internal object ElectricServiceSelector: (Account) -> Boolean {
    override fun invoke(account: Account) = account.hasElectricService
}
