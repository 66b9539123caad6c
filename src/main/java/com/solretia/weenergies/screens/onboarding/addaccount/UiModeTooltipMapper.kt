/*
 * Picks tooltip string resource ids per UI mode; both tooltips share the second resource and
 * trailing zeros, differing only in first and third.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.R

object UiModeTooltipMapper : (UiMode) -> TooltipInfo {
    /**
     * The when covers both modes with no else, so no fallback tooltip exists.
     */
    override fun invoke(input: UiMode): TooltipInfo =
        when (input) {
            UiWithAccountNumber ->
                TooltipInfo(
                    R.string.last_4_ssn_fein,
                    R.string.why_are_we_asking,
                    R.string.last_4_ssn_fein_info_description_text,
                    0,
                    0
                )

            UiWithoutAccountNumber ->
                TooltipInfo(
                    R.string.full_ssn_fein,
                    R.string.why_are_we_asking,
                    R.string.full_ssn_fein_info_description_text,
                    0,
                    0
                )
        }
}
