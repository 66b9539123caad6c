/*
 * True only when two or more accounts are given; zero or one gives false.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.AccountKey

internal val HasMultipleAccountsCountLambda: (List<AccountKey>) -> Boolean = {
    (if (it.size > 1) true else false)
}
