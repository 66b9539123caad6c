/*
 * True when the secondary green text differs from StringResource.EMPTY;
 * ConfirmationLine2Visibility uses this.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.utils.StringResource

object SecondaryGreenVisibility: (AutopayConfirmationParams) -> Boolean {
    override fun invoke(it: AutopayConfirmationParams) = it.secondaryGreen != StringResource.EMPTY
}
