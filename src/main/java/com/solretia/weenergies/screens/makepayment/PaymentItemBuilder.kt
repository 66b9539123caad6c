/*
 * Builds the PaymentItem row for the payment method, either as a prompt when no method is chosen
 * or as a description of the chosen one. Text is held as StringResource values built from resource
 * ids and arguments. The option text names the method, and the value text describes the account or
 * card.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.R
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.uimodels.getUiPaymentCardType
import com.solretia.weenergies.utils.StringResource

internal object PaymentItemBuilder : (PaymentMethod?, Boolean) -> PaymentItem {
    override operator fun invoke(method: PaymentMethod?, isSelected: Boolean): PaymentItem = when {
        // With no method, isSelected picks the prompt: true asks to choose and false asks to add.
        // Both option and value are highlighted, and the value is empty.
        method == null -> PaymentItem(
            labelText = StringResource(R.string.make_payment_method_label),
            optionText = StringResource(
                when {
                    isSelected -> R.string.make_payment_method_option_choose
                    else -> R.string.make_payment_method_option_add
                }
            ),
            valueText = StringResource.EMPTY,
            enabled = true,
            optionHighlight = true,
            valueHighlight = true,
        )
        else -> {
            PaymentItem(
                labelText = StringResource(R.string.make_payment_method_label),
                optionText = when {
                    // A nickname takes precedence over the card type. Without one, a bank type
                    // reads as a bank account and anything else, including a null card type, reads
                    // as a credit card.
                    method.nickname != null -> StringResource.wrap(method.nickname)
                    method.cardType?.isBank == true -> StringResource(
                        R.string.make_payment_method_option_bank_account
                    )
                    else -> StringResource(
                        R.string.make_payment_method_option_credit_card
                    )
                },
                valueText = when (method.cardType) {
                    // Checking and savings accounts each format bankLastFour into their own
                    // string.
                    CardType.BANK_CHECKING -> StringResource(
                        R.string.make_payment_method_value_bank_checking,
                        method.bankLastFour
                    )
                    CardType.BANK_SAVINGS -> StringResource(
                        R.string.make_payment_method_value_bank_savings,
                        method.bankLastFour
                    )
                    // Google Pay shows no value text and is marked only through valueImageType
                    // below.
                    CardType.GOOGLE_PAY -> {
                        StringResource.EMPTY
                    }
                    else -> StringResource(
                        R.string.make_payment_method_value_cc,
                        method.cardType.getUiPaymentCardType().description,
                        method.number
                    )
                },
                enabled = true,
                optionHighlight = false,
                valueHighlight = true,
                valueImageType = when {
                    method.cardType == CardType.GOOGLE_PAY -> UIValueImageType.GOOGLE_PAY
                    else -> UIValueImageType.UNKNOWN
                }
            )
        }
    }
}
