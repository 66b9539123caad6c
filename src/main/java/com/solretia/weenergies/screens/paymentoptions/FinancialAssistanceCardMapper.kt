/*
 * Turns an account lookup into the Boolean for the financial assistance card. On success the
 * account goes through FinancialAssistanceAccountMapper, so a commercial account yields false; on
 * failure the error is reduced to a UI error.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

object FinancialAssistanceCardMapper : (Either<DataError, Account>) -> Either<UIError, Boolean> {
    override fun invoke(result: Either<DataError, Account>): Either<UIError, Boolean> =
        when (val mapped = result.map(FinancialAssistanceAccountMapper)) {
            is Either.Right -> mapped.b.uiModelSuccess
            is Either.Left -> {
                val error: UIError =
                    if (mapped.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                error.uiModelError
            }
        }
}
