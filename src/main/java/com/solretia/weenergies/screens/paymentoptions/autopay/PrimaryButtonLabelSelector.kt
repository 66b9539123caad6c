/*
 * Picks the label for the main autopay button from three state flags.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object PrimaryButtonLabelSelector : (
    Boolean,
    Boolean,
    Boolean
) -> StringResource {
    override fun invoke(
        needsBankUpdate: Boolean,
        needsIncreasedAccess: Boolean,
        isIneligible: Boolean
    ): StringResource {
        // Order sets priority: bank update beats increased access, which beats ineligibility, so
        // flags (true, false, true) give the update-bank-account label; all false gives the plain
        // enroll label.
        return when {
            needsBankUpdate -> {
                StringResource(R.string.button_update_bank_account)
            }
            needsIncreasedAccess -> {
                StringResource(R.string.button_increase_access_enroll)
            }
            isIneligible -> {
                StringResource(R.string.ineligibility_title_button)
            }
            else -> {
                StringResource(R.string.button_enroll)
            }
        }
    }
}
