package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.models.Bill

/**
 * Starting at the passed in bill, takes the first bill of each of up to two 12-bill chunks
 */
private object ComparisonBills : (List<Bill>, Bill?) -> List<Bill> {

    const val MONTHS_IN_YEAR = 12

    /**
     * A null or absent bill yields an empty list. Thirteen bills from it yield two.
     */
    override operator fun invoke(bills: List<Bill>, bill: Bill?) = bills
        .dropWhile { it != bill }
        .chunked(MONTHS_IN_YEAR, FirstOfChunk)
        .take(2)
}
