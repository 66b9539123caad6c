package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * A count of zero means the first account is being set up; any other count gets the
 * additional-account wording.
 */
object DescriptionSetupIntToStringResource : (Int) -> StringResource {
    override fun invoke(count: Int): StringResource = StringResource(
        if (count == 0) R.string.account_setup_description_first_account
        else R.string.account_setup_description_additional_account
    )
}
