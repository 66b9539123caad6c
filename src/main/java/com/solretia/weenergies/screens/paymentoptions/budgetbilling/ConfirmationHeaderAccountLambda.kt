/*
 * Builds the confirmation header text for an account, naming it by nickname or, lacking one, by
 * display address.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.R
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.StringResource

internal object ConfirmationHeaderAccountLambda : (Account) -> StringResource {

    override fun invoke(account: Account): StringResource {
        return StringResource(
            R.string.budget_billing_confirmation_header,
            account.nickname ?: account.displayAddress
        )
    }
}
