/*
 * Builds a BannerCardViewModel by pulling four untagged dependencies from the Kodein container,
 * each located through a TypeReference subclass declared beside it.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.BannerCardViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object BannerCardViewModelProvider : (DKodeinAware) -> BannerCardViewModel{
    override fun invoke(kodeinAware: DKodeinAware): BannerCardViewModel = with(kodeinAware){
        // Arguments are positional, so the lookups through Ref1 to Ref4 must stay in the order of
        // the view model's constructor parameters.
        return BannerCardViewModel(
                dkodein.Instance(TT(BannerCardViewModelProviderRef1()), null),
                dkodein.Instance(TT(BannerCardViewModelProviderRef2()), null),
                dkodein.Instance(TT(BannerCardViewModelProviderRef3()), null),
                dkodein.Instance(TT(BannerCardViewModelProviderRef4()), null)
        )
    }
}
