/*
 * Lifts an Address into a successful data-layer Either by delegating to getDataModelSuccess, with
 * no way to yield a DataError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.Address

private object StartServiceViewModelAddressVisibility1 : (Address) -> Either<DataError, Address> by ::getDataModelSuccess
