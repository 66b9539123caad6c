/*
 * Lifts an Address unchanged into the success side of Either, so this step never produces a
 * DataError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.Address

private object AddressSuccessWrapper: (Address) -> Either<DataError, Address> {
    override fun invoke(it: Address) = getDataModelSuccess(it)
}
