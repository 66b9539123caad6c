/*
 * Applies FlattenUnrestrictedContracts to a successful customer fetch, giving a flat list of
 * account keys; a data error passes through unchanged.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.Customer

internal object MapCustomersToContracts : (Either<DataError, List<Customer>>) -> Either<DataError, List<AccountKey>> {
    override fun invoke(
        it: Either<DataError, List<Customer>>,
    ): Either<DataError, List<AccountKey>> {
        return it.map(FlattenUnrestrictedContracts)
    }
}
