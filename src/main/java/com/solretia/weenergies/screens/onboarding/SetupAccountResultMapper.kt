/*
 * Turns a data-layer account result into a UI result. A loaded account becomes a success holding
 * Some(account), and any data error becomes a UI error.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import arrow.core.Option

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object SetupAccountResultMapper : Function1<Either<DataError, Account>, Either<UIError, Option<Account>>> {
    override fun invoke(it: Either<DataError, Account>): Either<UIError, Option<Account>> = it.map(AccountToOption).run {
        when (this) {
            is Either.Right -> b.uiModelSuccess
            is Either.Left -> (if (a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
        }
    }
}
