/*
 * Builds the payment-method row for the autopay screen from the selected bank account. With no
 * account, the row shows a prompt whose wording depends on the flag. With an account, it shows the
 * nickname, or a generic bank account label when there is none, and a checking or savings value
 * that uses accountLastFour.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.R
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.screens.makepayment.PaymentItem
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getAsResource

internal object BankAccountPaymentItemMapper :
    (AutopayBankAccount?, Boolean) -> PaymentItem {
    override fun invoke(account: AutopayBankAccount?, screenLoaded: Boolean): PaymentItem =
        if (account == null) {
            PaymentItem(
                StringResource(R.string.make_payment_method_label),
                if (screenLoaded) {
                    StringResource(R.string.automatic_payment_choose_bank_account)
                } else {
                    StringResource(R.string.automatic_payment_add_bank_account)
                },
                StringResource.EMPTY,
                true,
                true,
                true
            )
        } else {
            val lastFour = account.accountLastFour
            PaymentItem(
                StringResource(R.string.make_payment_method_label),
                account.accountNickname?.getAsResource()
                    ?: StringResource(R.string.make_payment_method_option_bank_account),
                if (account.accountType == CardType.BANK_CHECKING) {
                    StringResource(R.string.make_payment_method_value_bank_checking, lastFour)
                } else {
                    StringResource(R.string.make_payment_method_value_bank_savings, lastFour)
                },
                true,
                false,
                true
            )
        }

}
