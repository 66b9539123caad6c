/*
 * The fold keeps the contact or yields null, and dataModelSuccess wraps that value, so the
 * specific DataError kind does not reach later mappers.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.uimodels.UIPushContact

object PushContactDataModelMapper : (Either<DataError, UIPushContact>) -> Either<DataError, UIPushContact?> {

    // Errors become a successful empty result
    override fun invoke(dataModel: Either<DataError, UIPushContact>): Either<DataError, UIPushContact?> =
        dataModel.fold(
                { null },
                { it }).dataModelSuccess

}
