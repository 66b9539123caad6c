/*
 * Nickname text for a delete screen, plus whether it is shown.
 */
package com.solretia.weenergies.screens.carddetail.delete

data class DeletePaymentMethodNicknameParameters(
  val nickname: String,
  val nicknameVisible: Boolean
)
