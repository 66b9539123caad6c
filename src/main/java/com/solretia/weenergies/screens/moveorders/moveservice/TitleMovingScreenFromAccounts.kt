/*
 * Chooses the moving-screen title from the number of accounts. More than one account gives the
 * multiple-accounts title; one account or an empty list gives the single title.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.R
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.utils.StringResource

internal object TitleMovingScreenFromAccounts : (List<AccountKey>) -> StringResource {
  override fun invoke(accountList: List<AccountKey>) =
    if (accountList.size > 1) {
      StringResource(R.string.move_service_location_title_multiple_accounts)
    } else {
      StringResource(R.string.move_service_location_title)
    }
}
