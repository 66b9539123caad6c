/*
 * Describes the label, styling and visibility of a bill card's payment button, with four prebuilt
 * states kept in the companion object.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * The drawable and color fields hold Android resource ids, not resolved values.
 */
data class BillPaymentActionState(
    val text: StringResource,
    val backgroundDrawableId: Int,
    val textColorId: Int,
    val isVisible: Boolean
) {
    companion object {
        /**
         * This state is invisible, so its empty text and white-on-primary styling never show.
         */
        val HIDDEN = BillPaymentActionState(
            text = StringResource.EMPTY,
            backgroundDrawableId = R.drawable.background_button_primary_card_bottom,
            textColorId = R.color.white,
            isVisible = false
        )

        /**
         * Uses the white background with blue text, and nests the support phone number as a format
         * argument of the button text.
         */
        val DISCONNECTED = BillPaymentActionState(
            text = StringResource(
                R.string.error_billing_overview_disconnected_nonpayment_button_text,
                StringResource(R.string.disconnected_support_phone_number)
            ),
            backgroundDrawableId = R.drawable.background_button_primary_card_bottom_white,
            textColorId = R.color.blue,
            isVisible = true
        )

        /**
         * Shares its styling with MAKE_PAYMENT and differs only in the label.
         */
        val ADDITIONAL_PAYMENT = BillPaymentActionState(
            text = StringResource(R.string.bill_details_make_additional_payment),
            backgroundDrawableId = R.drawable.background_button_primary_card_bottom,
            textColorId = R.color.white,
            isVisible = true
        )

        val MAKE_PAYMENT = BillPaymentActionState(
            text = StringResource(R.string.bill_details_make_payment),
            backgroundDrawableId = R.drawable.background_button_primary_card_bottom,
            textColorId = R.color.white,
            isVisible = true
        )
    }
}
