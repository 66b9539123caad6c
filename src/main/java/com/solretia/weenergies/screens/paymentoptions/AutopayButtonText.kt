/*
 * Picks the autopay button label: R.string.manage when enrolled, otherwise
 * R.string.learn_more_and_enroll.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object AutopayButtonText : (Boolean) -> StringResource {
    override fun invoke(enrolled: Boolean): StringResource =
        if (enrolled) {
            StringResource(R.string.manage)
        } else {
            StringResource(R.string.learn_more_and_enroll)
        }
}
