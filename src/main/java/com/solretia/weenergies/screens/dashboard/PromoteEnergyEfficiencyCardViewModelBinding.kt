/*
 * Creates a PromoteEnergyEfficiencyCardViewModel on every call from its single dependency, which
 * is fetched from Kodein by the constructor parameter's type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.usage.PromoteEnergyEfficiencyCardViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

object PromoteEnergyEfficiencyCardViewModelBinding : (DKodeinAware) -> PromoteEnergyEfficiencyCardViewModel {
    override fun invoke(binder: DKodeinAware) =
            PromoteEnergyEfficiencyCardViewModel(binder.instance())
}
