/*
 * Pairs a chosen payment date with the option that produced it.
 */
package com.solretia.weenergies.screens.makepayment

import org.threeten.bp.LocalDate

data class PaymentDate(
  val date: LocalDate,
  val type: PaymentDateType
)
