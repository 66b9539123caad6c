/*
 * Creates a DollarLimitAlertCardViewModel on every call, filling its three constructor arguments
 * with Kodein instances looked up by each parameter's inferred type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.billdetails.DollarLimitAlertCardViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

object DollarLimitAlertCardViewModelBinding : (DKodeinAware) -> DollarLimitAlertCardViewModel {
    override fun invoke(binder: DKodeinAware) =
            DollarLimitAlertCardViewModel(binder.instance(),
                    binder.instance(),
                    binder.instance())
}
