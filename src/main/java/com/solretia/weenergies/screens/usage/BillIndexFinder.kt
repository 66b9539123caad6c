/*
 * Returns the index of the first bill whose endDate equals dateId, or -1 when none does.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.models.Bill
import org.threeten.bp.LocalDate

internal class BillIndexFinder(private val dateId: LocalDate) : (List<Bill>) -> Int {
    override operator fun invoke(bills: List<Bill>) =
        bills.indexOfFirst { it.endDate == dateId }
}
