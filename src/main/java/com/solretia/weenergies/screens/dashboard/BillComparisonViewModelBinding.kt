/*
 * Builds a fresh BillComparisonViewModel on each invoke, resolving its four constructor arguments
 * from the binder's Kodein container by each parameter's declared type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.usage.BillComparisonViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

object BillComparisonViewModelBinding : (DKodeinAware) -> BillComparisonViewModel {
    override fun invoke(binder: DKodeinAware) =
            BillComparisonViewModel(binder.instance(),
                    binder.instance(),
                    binder.instance(),
                    binder.instance())
}
