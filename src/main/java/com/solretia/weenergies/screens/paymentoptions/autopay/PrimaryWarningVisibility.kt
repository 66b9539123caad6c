/*
 * True when the primary warning differs from StringResource.EMPTY; ConfirmationLine3Visibility
 * uses this.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.utils.StringResource

object PrimaryWarningVisibility: (AutopayConfirmationParams) -> Boolean {
    override fun invoke(it: AutopayConfirmationParams) = it.primaryWarning != StringResource.EMPTY
}
