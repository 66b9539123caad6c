/*
 * Picks the profile description string resource from an account count.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

private object DescriptionMessageSelector : (Int) -> StringResource {

    override fun invoke(count: Int): StringResource = when {
        // Four or more accounts pick the many-accounts text, while 3, 0 or a negative count get
        // the less-accounts one.
        count >= 4 -> StringResource(R.string.edit_profile_description_many_accounts)
        else -> StringResource(R.string.edit_profile_description_less_accounts)
    }
}
