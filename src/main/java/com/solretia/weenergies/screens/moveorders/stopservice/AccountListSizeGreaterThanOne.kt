/*
 * Gives true only for two or more accounts; an empty or single-entry list gives false.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.AccountKey

object AccountListSizeGreaterThanOne : (List<AccountKey>) -> Boolean by { accountList: List<AccountKey> ->
    accountList.size > 1
}
