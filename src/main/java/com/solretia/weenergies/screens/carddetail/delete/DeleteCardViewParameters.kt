/*
 * Display values for the delete-card screen; the expiration pair holds month and two-digit year.
 */
package com.solretia.weenergies.screens.carddetail.delete

import com.solretia.weenergies.utils.StringResource

data class DeleteCardViewParameters(
  val cardImageId: Int,
  val cardNumber: StringResource,
  val cardExpiration: Pair<Int, Int>,
  val cardZipCode: String,
  val cardHolderName: String
)
