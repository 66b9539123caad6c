/*
 * Builds the amount-due text as a string resource that fills the usd_format template with the
 * account's amountDue.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.R
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.StringResource

internal object AmountDueResource : (Account) -> StringResource {
    override fun invoke(account: Account): StringResource =
        StringResource(R.string.usd_format, account.amountDue)
}
