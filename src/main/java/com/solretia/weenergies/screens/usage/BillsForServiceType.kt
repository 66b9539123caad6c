/*
 * Narrows each bill to a single service: ELECTRIC zeroes the gas usage, GAS zeroes the electric
 * usage, and any other service type returns the bill unchanged.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.view.UsageServiceType

internal object BillsForServiceType: (Pair<List<Bill>, UsageServiceType>) -> List<Bill> {
    override fun invoke(pair: Pair<List<Bill>, UsageServiceType>): List<Bill> {
        val (bills, serviceType) = pair
        // Every bill becomes a copy in the same order and count, so an empty list stays empty.
        return bills.map { bill ->
            when (serviceType) {
                UsageServiceType.ELECTRIC -> bill.copy(
                    electricUsed = bill.electricUsed,
                    naturalGasUsed = 0.0
                )

                UsageServiceType.GAS -> bill.copy(
                    electricUsed = 0,
                    naturalGasUsed = bill.naturalGasUsed
                )

                else -> bill
            }
        }
    }
}
