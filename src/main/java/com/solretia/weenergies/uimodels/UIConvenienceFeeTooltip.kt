/*
 * Holds fixed convenience-fee tooltip text for each payment method. Each entry supplies a toolbar
 * title, a title and a body as string resources. The body is formatted around the short company
 * name.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

enum class UIConvenienceFeeTooltip(
    val toolbarTitle: StringResource,
    val title: StringResource,
    val body: StringResource
) {
    /**
     * Both entries share the same toolbar and title strings. Only the body resource differs, so a
     * new method needs just its own body string.
     */
    CREDIT_CARD(
        StringResource(R.string.convenience_fee_tooltip_toolbar),
        StringResource(R.string.convenience_fee_tooltip_title),
        StringResource(
            R.string.convenience_fee_credit_card_tooltip_body,
            StringResource(R.string.company_name_short)
        )
    ),
    GOOGLE_PAY(
        StringResource(R.string.convenience_fee_tooltip_toolbar),
        StringResource(R.string.convenience_fee_tooltip_title),
        StringResource(
            R.string.convenience_fee_google_pay_tooltip_body,
            StringResource(R.string.company_name_short)
        )
    )
}
