/*
 * Any message in the reason list means ineligible; an empty list returns false.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.DisplayMessage

internal object IsIneligibleListCheck :

  (List<DisplayMessage>) -> Boolean {

  override fun invoke(reasonList: List<DisplayMessage>) =

    reasonList.isNotEmpty()
}
