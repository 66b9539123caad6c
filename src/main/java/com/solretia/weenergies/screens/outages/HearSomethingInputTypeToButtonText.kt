/*
 * Picks the label for the button after the hear-something question: the submit-outage string for
 * NO, and the next string for every other answer.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object HearSomethingInputTypeToButtonText : (HearSomethingInputType) -> StringResource {
    override fun invoke(type: HearSomethingInputType): StringResource =
        when (type) {
            HearSomethingInputType.NO -> StringResource(R.string.outage_submit_outage_button)
            else -> StringResource(R.string.next)
        }
}
