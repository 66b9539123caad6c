package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.utils.StringResource

/**
 * Maps the status to the 2nd paragraph string. A missing calculated bill amount is shown as zero.
 *
 * @return Either with the paragraph text, or a UI error if loading the status failed.
 */
object TermsParagraphResult : (Either<DataError, BudgetBillingStatus>) ->
Either<UIError, StringResource> {
    /**
     * The mapping runs only on success, so a failed load never builds the paragraph. The fold
     * turns NoInternetConnection into NoInternet, any other error into General, and wraps text as
     * success.
     */
    override fun invoke(
        it: Either<DataError, BudgetBillingStatus>
    ): Either<UIError, StringResource> = it.map(TermsParagraphStatus).fold(
        { error ->
            (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                .getUiModelError()
        },
        { text ->
            text.getUiModelSuccess()
        }
    )
}
