/*
 * Wraps an address unchanged in a successful data result, so it can flow as Either<DataError,
 * Address>.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.Address

object AddressDataMapper: (Address) -> Either<DataError, Address> {
    override fun invoke(address: Address): Either<DataError, Address> = getDataModelSuccess(address)
}
