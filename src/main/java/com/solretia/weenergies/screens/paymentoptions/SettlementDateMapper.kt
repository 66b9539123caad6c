/*
 * Turns a budget billing status result into settlement date text for the UI. On success it formats
 * the date through SettlementDateFormatter; on failure it reduces the error to a UI error.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.BudgetBillingStatus

object SettlementDateMapper : (Either<DataError, BudgetBillingStatus>) -> Either<UIError, String> {
    override fun invoke(result: Either<DataError, BudgetBillingStatus>): Either<UIError, String> =
        when (val mapped = result.map(SettlementDateFormatter)) {
            is Either.Right -> mapped.b.uiModelSuccess
            is Either.Left -> {
                val error: UIError =
                    if (mapped.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                error.uiModelError
            }
        }
}
