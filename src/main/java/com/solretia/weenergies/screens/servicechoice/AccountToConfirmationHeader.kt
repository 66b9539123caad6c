/*
 * Builds the plan confirmation header string from an account, for use by
 * ToConfirmationHeaderUiModel.
 */
package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.R
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.StringResource

internal class AccountToConfirmationHeader : (Account) -> StringResource {
    override fun invoke(account: Account): StringResource {
        // A null nickname falls back to the address without punctuation, e.g. "12 Main St., #4"
        // becomes "12 Main St 4".
        val identifier: String = account.nickname ?: account.displayAddress.replace(Regex("[^A-Za-z0-9 ]"), "")

        return StringResource(R.string.service_choice_plan_confirmation_header, identifier)
    }
}
