/*
 * Chooses the calculation button label from the enrollment flag.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object CalculationButtonTextBooleanLambda : (Boolean) -> StringResource {

    override fun invoke(isEnrolled: Boolean): StringResource {
        // Enrolled accounts are offered unenrollment; all others get the review-and-enroll label.
        return if (isEnrolled) {
            StringResource(R.string.button_unenroll)
        } else {
            StringResource(R.string.budget_billing_review_and_enroll)
        }
    }
}
