/*
 * Returns the contextualCardViewModel held by the container's OverviewViewModel instead of
 * constructing one, so the card model depends on how that view model is bound.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.ContextualCardViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object ContextualCardViewModelProvider : (DKodeinAware) -> ContextualCardViewModel{
    override fun invoke(it: DKodeinAware): ContextualCardViewModel {
        return with(it){
            dkodein.Instance(TT(ContextualCardViewModelProviderRef1()), null).contextualCardViewModel
        }
    }
}
