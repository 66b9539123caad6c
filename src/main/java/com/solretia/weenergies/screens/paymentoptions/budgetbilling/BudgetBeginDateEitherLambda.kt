/*
 * Pulls the formatted budget billing begin date out of a status result and leaves any DataError
 * unchanged for the caller to map.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.BudgetBillingStatus

internal object BudgetBeginDateEitherLambda :
    (Either<DataError, BudgetBillingStatus>) -> Either<DataError, String> {

    override fun invoke(it: Either<DataError, BudgetBillingStatus>): Either<DataError, String> {
        // Only a Right is transformed; a Left passes through with the same DataError.
        return it.map(BudgetBeginDateStatusLambda)
    }
}
