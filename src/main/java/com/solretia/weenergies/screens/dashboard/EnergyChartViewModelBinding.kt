/*
 * Creates an EnergyChartViewModel on every call; its four arguments come from Kodein, each looked
 * up by the matching constructor parameter's type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.usage.EnergyChartViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

object EnergyChartViewModelBinding : (DKodeinAware) -> EnergyChartViewModel {
    override fun invoke(binder: DKodeinAware) =
        EnergyChartViewModel(binder.instance(),
            binder.instance(),
            binder.instance(),
            binder.instance())
}
