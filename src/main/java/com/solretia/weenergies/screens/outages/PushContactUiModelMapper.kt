/*
 * Turns a nullable push contact data result into a UI result. notNull receives DataError.NoResult
 * as the error for the null case, then the fold maps errors to UI errors and a contact to a
 * success.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.utils.notNull

object PushContactUiModelMapper : (Either<DataError, UIPushContact?>) -> Either<UIError, UIPushContact> {

    override fun invoke(dataModel: Either<DataError, UIPushContact?>): Either<UIError, UIPushContact> =
        dataModel.notNull(DataError.NoResult).fold(
                { error ->
                    (if (error is DataError.NoInternetConnection) {
                        // Only NoInternetConnection keeps its meaning; NoResult and every other
                        // DataError become General.
                        UIError.NoInternet
                    } else {
                        UIError.General
                    }).uiModelError
                },
                { it.uiModelSuccess })

}
