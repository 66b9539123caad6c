/*
 * Returns BOTH unless the account is gas-only or electric-only. Otherwise it returns GAS for a
 * gas-only account, or when the gas scale is positive and the electric scale is not, and ELECTRIC
 * in every other case.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.view.EnergyChartState
import com.solretia.weenergies.view.UsageServiceType

internal object UsageServiceTypeSelector : (EnergyChartState, Account) -> UsageServiceType {
    override fun invoke(energyChartState: EnergyChartState, account: Account) = when {
        !account.isGasOnly && !account.isElectricOnly -> UsageServiceType.BOTH
        (energyChartState.scale > 0 && energyChartState.scaleElectric <= 0) || account.isGasOnly -> UsageServiceType.GAS
        else -> UsageServiceType.ELECTRIC
    }
}
