/*
 * Wraps BillIndexFinder for an Either result: a bill list becomes the index of the bill ending on
 * dateId, and errors pass through.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Bill
import org.threeten.bp.LocalDate

private class BarSelectionMapper(private val dateId: LocalDate) :
    (Either<DataError, List<Bill>>) -> Either<DataError, Int> {
    override operator fun invoke(it: Either<DataError, List<Bill>>) =
        it.map(BillIndexFinder(dateId))
}
