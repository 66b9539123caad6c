/*
 * Runs BillsForServiceType on the bills and service type inside a successful Either; a DataError
 * passes through as it is and is not converted to a UIError.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.view.UsageServiceType

internal object BillsForServiceTypeResult: (Either<DataError, Pair<List<Bill>, UsageServiceType>>) -> Either<DataError, List<Bill>> {
    override operator fun invoke(it: Either<DataError, Pair<List<Bill>, UsageServiceType>>) = it.map(BillsForServiceType)
}
