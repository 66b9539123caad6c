/*
 * Builds the confirmation body text from a date and an email address.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object ConfirmationBodyLambda : (String, String) -> StringResource {

    override fun invoke(date: String, email: String): StringResource {
        // The arguments fill the format in this order, date first and email second, so swapping
        // them would swap the placeholders.
        return StringResource(R.string.budget_billing_confirmation_body, date, email)
    }
}
