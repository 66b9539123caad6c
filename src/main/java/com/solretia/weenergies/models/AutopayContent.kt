/*
 * Immutable snapshot of autopay state, in which the linked account and both ThreeTen LocalDate
 * fields may be null.
 */
package com.solretia.weenergies.models

import org.threeten.bp.LocalDate

data class AutopayContent(
  val isEnrolled: Boolean,
  val canEnroll: Boolean,
  val canUpdate: Boolean,
  val linkedBankAccount: AutopayBankAccount?,
  val ineligibilityReasons: List<DisplayMessage>,
  val nextBillDate: LocalDate?,
  val bankDraftDate: LocalDate?
)
