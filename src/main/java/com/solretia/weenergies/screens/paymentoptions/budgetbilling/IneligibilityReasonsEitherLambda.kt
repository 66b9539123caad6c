/*
 * Extracts the ineligibility reasons from a budget billing status result, leaving any DataError
 * untouched for a later mapping step.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.models.DisplayMessage

internal object IneligibilityReasonsEitherLambda :
    (Either<DataError, BudgetBillingStatus>) -> Either<DataError, List<DisplayMessage>> {

    override fun invoke(it: Either<DataError, BudgetBillingStatus>): Either<DataError, List<DisplayMessage>> {
        // Only a Right is transformed, by IneligibilityReasonsStatusLambda; a Left keeps its
        // original DataError.
        return it.map(IneligibilityReasonsStatusLambda)
    }
}
