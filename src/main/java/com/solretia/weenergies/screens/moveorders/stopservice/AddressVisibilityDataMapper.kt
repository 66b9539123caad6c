/*
 * Wraps the address visibility flag unchanged in a successful data result, so it can flow as
 * Either<DataError, Boolean>.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

object AddressVisibilityDataMapper: (Boolean) -> Either<DataError, Boolean> {
    override fun invoke(isAddressVisible: Boolean): Either<DataError, Boolean> = getDataModelSuccess(isAddressVisible)
}
