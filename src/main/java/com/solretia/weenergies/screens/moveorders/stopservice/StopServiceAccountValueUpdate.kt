/*
 * Writes each Account it receives into the view model's accountValue, replacing the previous one.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.Account

class StopServiceAccountValueUpdate(private val model: StopServiceViewModel) : (Account) -> Unit {
    override fun invoke(account: Account) {
        model.accountValue = account
    }
}
