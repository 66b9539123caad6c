/*
 * Converts the email contact list data result into a UI result. A Right becomes a success model
 * holding the same list, and a Left becomes an error model.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UiContactList

internal object EmailContactsUiModelMapper :
    (Either<DataError, UiContactList>) -> Either<UIError, UiContactList> {
    /**
     * Errors are mapped just two ways: NoInternetConnection gives UIError.NoInternet, and any
     * other DataError gives UIError.General, the same rule as CampaignCardVisibilityMapper.
     */
    override fun invoke(dataModelResult: Either<DataError, UiContactList>): Either<UIError, UiContactList> =
        when (dataModelResult) {
            is Either.Right -> dataModelResult.b.uiModelSuccess
            is Either.Left ->
                (if (dataModelResult.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
        }
}
