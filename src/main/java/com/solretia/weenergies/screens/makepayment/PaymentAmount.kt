/*
 * Pairs a payment amount with the option it was chosen from.
 */
package com.solretia.weenergies.screens.makepayment

data class PaymentAmount(
  val amount: Double,
  val type: PaymentAmountType
)
