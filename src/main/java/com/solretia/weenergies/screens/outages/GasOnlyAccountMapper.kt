/*
 * Converts an account load result into the gas-only flag the outages screen needs. On success the
 * account's isGasOnly value goes through uiModelSuccess; on failure a data-layer error is turned
 * into a UI error.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

object GasOnlyAccountMapper : (Either<DataError, Account>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Account>): Either<UIError, Boolean> {
        return when (it) {
            is Either.Right -> {
                it.b.isGasOnly.uiModelSuccess
            }
            is Either.Left -> {
                val found: UIError = UIError.General
                // NoInternetConnection becomes UIError.NoInternet. Any other DataError keeps the
                // General default. The result goes through uiModelError.
                when {
                    it.a is DataError.NoInternetConnection &&
                      found is UIError.General -> UIError.NoInternet
                    else -> found
                }.uiModelError
            }
        }
    }
}
