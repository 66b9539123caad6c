/*
 * Builds the amount row of the payment form and falls back to the account's amount due when no
 * amount has been chosen.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.R
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.screens.makepayment.PaymentAmount
import com.solretia.weenergies.screens.makepayment.PaymentItem
import com.solretia.weenergies.utils.StringResource

internal object SelectedAmountItem : (PaymentAmount?, Account) -> PaymentItem {
    override fun invoke(amount: PaymentAmount?, account: Account): PaymentItem {
        // The option text uses the amount's type resource when both the amount and its type exist,
        // otherwise the amount-due option. The value is formatted with usd_format from the chosen
        // amount or, when the amount is null, from account.amountDue.
        return PaymentItem(labelText = StringResource(R.string.make_payment_amount_label),
                           optionText = StringResource(if (amount != null && amount?.type != null) amount?.type?.resourceId!! else
                               R.string.make_payment_amount_option_due),
                           valueText = StringResource(R.string.usd_format,
                                                   if (amount != null) amount!!.amount else account.amountDue),
                           enabled = true,
                           optionHighlight = false,
                           valueHighlight = true)
    }
}
