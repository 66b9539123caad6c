/*
 * Converts a nullable card type into its display string resource.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.uimodels.getUiPaymentBankAccountType
import com.solretia.weenergies.uimodels.getUiPaymentCardType
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getAsResource

internal fun CardType?.toStringResource(): StringResource {
    // isBank is checked before isCard, so bank wording wins when both hold; null or neither flag
    // yields StringResource(0).
    return when {
        this == null -> StringResource(0)
        this.isBank -> StringResource(getUiPaymentBankAccountType(this).descriptionRes)
        // The card description is converted through getAsResource instead of being wrapped as a
        // raw id.
        this.isCard -> getUiPaymentCardType(this).description.getAsResource()
        else -> StringResource(0)
    }
}
