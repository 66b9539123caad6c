/*
 * Reads the restricted flag straight from payment arrangement details, adding no other logic.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IsRestrictedAccountCheck :

  (PaymentArrangementDetails) -> Boolean {

  override fun invoke(details: PaymentArrangementDetails) =

    details.isRestricted
}
