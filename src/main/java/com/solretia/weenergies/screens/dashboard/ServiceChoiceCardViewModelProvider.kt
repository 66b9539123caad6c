/*
 * Builds a ServiceChoiceCardViewModel from three untagged container instances: the card's own data
 * store, the service choice data store and the accounts store.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.ServiceChoiceCardViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object ServiceChoiceCardViewModelProvider : (DKodeinAware) -> ServiceChoiceCardViewModel{
    override fun invoke(kodeinAware: DKodeinAware): ServiceChoiceCardViewModel = with(kodeinAware){
        // Order must follow the constructor: card data store first, then service choice store,
        // then accounts store.
        return ServiceChoiceCardViewModel(
                dkodein.Instance(TT(ServiceChoiceCardViewModelProviderRef1()), null),
                dkodein.Instance(TT(ServiceChoiceCardViewModelProviderRef2()), null),
                dkodein.Instance(TT(ServiceChoiceCardViewModelProviderRef3()), null)
        )
    }
}
