/*
 * Turns a loaded account result into address text for the UI. On success the account goes through
 * ReviewAccountAddressDisplay; on failure the DataError becomes a UI error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.StringResource

internal val ReviewAccountAddress: (Either<DataError, Account>) -> Either<UIError, StringResource> =
    {
        it.map(ReviewAccountAddressDisplay).fold(
            { when (it) {
                is DataError.NoInternetConnection -> UIError.NoInternet
                else -> UIError.General
            }.getUiModelError() },
            { it.getUiModelSuccess() }
        )
    }
