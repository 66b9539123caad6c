/*
 * Builds a new CostChartViewModel per invoke; each of the five binder.instance() calls resolves
 * one constructor argument from Kodein by that parameter's type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.billdetails.CostChartViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

object CostChartViewModelBinding : (DKodeinAware) -> CostChartViewModel {
    override fun invoke(binder: DKodeinAware) =
        CostChartViewModel(binder.instance(),
            binder.instance(),
            binder.instance(),
            binder.instance(),
            binder.instance())
}
