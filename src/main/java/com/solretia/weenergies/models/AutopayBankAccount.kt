/*
 * Holds one bank account linked to autopay.
 */
package com.solretia.weenergies.models

data class AutopayBankAccount(
  val id: String,
  val accountNickname: String?,
  val accountType: CardType,
  val accountNumber: String,
  val routingNumber: String
) {
  /**
   * Computed once at construction; an account number shorter than four characters is returned
   * whole.
   */
  val accountLastFour: String = accountNumber.takeLast(4)
}
