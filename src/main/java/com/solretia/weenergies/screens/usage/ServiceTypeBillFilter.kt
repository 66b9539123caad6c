/*
 * EnergyChartViewModel applies this to the account bills whenever the bills or the service type
 * change. It takes the service type from usageServiceTypeProcessor's current value rather than
 * from a parameter, and an error counts as BOTH.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.view.UsageServiceType

// Zeroes out the usage of the service type that isn't shown
internal class ServiceTypeBillFilter(private val model: EnergyChartViewModel) : (List<Bill>) -> List<Bill> {
    override operator fun invoke(bills: List<Bill>): List<Bill> {
        val serviceType = when (val type = model.usageServiceTypeProcessor.value!!) {
            is Either.Right -> type.b
            is Either.Left -> UsageServiceType.BOTH
        }
        return bills.map {
            when (serviceType) {
                UsageServiceType.ELECTRIC -> it.copy(naturalGasUsed = 0.0)
                UsageServiceType.GAS -> it.copy(electricUsed = 0)
                else -> it
            }
        }
    }
}
