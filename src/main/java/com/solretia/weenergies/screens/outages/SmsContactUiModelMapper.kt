/*
 * Converts a contact list data result into a UI result, keeping the list on success and turning a
 * DataError into UIError.NoInternet or UIError.General, then wrapping that with uiModelError.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactList

object SmsContactUiModelMapper : (Either<DataError, UiContactList>) -> Either<UIError, UiContactList> {

    override fun invoke(dataModel: Either<DataError, UiContactList>): Either<UIError, UiContactList> =
        dataModel.fold({ error ->
            (if (error is DataError.NoInternetConnection) {
                UIError.NoInternet
            } else {
                // Every DataError other than NoInternetConnection falls through to here.
                UIError.General
            }).uiModelError
        },
            { it.uiModelSuccess })

}
