/*
 * Creates a UsageSummaryCardViewModel on every call, resolving both constructor arguments from
 * Kodein by their declared parameter types.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.usage.UsageSummaryCardViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

object UsageSummaryCardViewModelBinding : (DKodeinAware) -> UsageSummaryCardViewModel {
    override fun invoke(binder: DKodeinAware) =
            UsageSummaryCardViewModel(binder.instance(),
                    binder.instance())
}
