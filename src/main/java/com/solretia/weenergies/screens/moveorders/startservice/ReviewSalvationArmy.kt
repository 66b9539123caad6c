/*
 * Turns a data-layer enrollment status into the review screen's benefit text. The Boolean is first
 * mapped to a string resource, then fold translates any failure into a UI error.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

val ReviewSalvationArmy: (Either<DataError, Boolean>) -> Either<UIError, StringResource> = { wrapper ->
    wrapper
        .map {
            // map runs only on success. A DataError skips it and goes straight to fold's left
            // branch.
            ReviewSalvationArmyBenefitText(it)
        }
        .fold(
            { dataError ->
                val error: UIError = UIError.General
                when {
                    // NoInternetConnection becomes NoInternet, and every other DataError becomes
                    // General.
                    dataError is DataError.NoInternetConnection && error is UIError.General -> UIError.NoInternet
                    else -> error
                }.getUiModelError()
            },
            { text -> text.getUiModelSuccess() }
        )
}
