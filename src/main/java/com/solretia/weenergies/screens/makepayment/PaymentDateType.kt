/*
 * Lists the payment date options, each tied to the string resource used for its label.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.R

enum class PaymentDateType(val resourceId: Int) {
  TODAY(R.string.make_payment_date_option_today),
  DUE_DATE(R.string.make_payment_date_option_due_date),
  OTHER_DATE(R.string.make_payment_date_option_other_date)
}
