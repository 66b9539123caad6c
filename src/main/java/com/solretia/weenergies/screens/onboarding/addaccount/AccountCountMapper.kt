/*
 * Counts account keys by returning the list size, so an empty list gives 0.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.models.AccountKey

internal object AccountCountMapper : (List<AccountKey>) -> Int {

    override fun invoke(it: List<AccountKey>) = it.size
}
