/*
 * Stores the supplied account into the view model's accountValue, replacing any earlier value.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.Account

internal class AccountValueSetter(val model: MoveServiceViewModel) : (Account) -> Unit {
	override fun invoke(account: Account) {
		model.accountValue = account
	}
}
