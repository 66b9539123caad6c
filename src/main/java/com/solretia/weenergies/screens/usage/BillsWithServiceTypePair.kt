/*
 * Packs bills and the selected service type into one Pair, the input shape BillsForServiceType and
 * BillsForServiceTypeResult take.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.view.UsageServiceType

internal object BillsWithServiceTypePair: (List<Bill>, UsageServiceType) -> Pair<List<Bill>, UsageServiceType> {
    override fun invoke(bills: List<Bill>, state: UsageServiceType):  Pair<List<Bill>, UsageServiceType> {
        return Pair(bills, state)
    }
}
