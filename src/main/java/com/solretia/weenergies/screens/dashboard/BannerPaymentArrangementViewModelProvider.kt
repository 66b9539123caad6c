/*
 * Assembles a BannerPaymentArrangementViewModel from four container instances: payment arrangement
 * data, accounts, remote config and user settings, each resolved by type with no tag.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.BannerPaymentArrangementViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object BannerPaymentArrangementViewModelProvider : (DKodeinAware) -> BannerPaymentArrangementViewModel{
    override fun invoke(kodeinAware: DKodeinAware): BannerPaymentArrangementViewModel = with(kodeinAware){
        // A null tag selects the untagged binding, and each Ref's generic argument fixes the
        // returned type, so the compiler checks every argument against its constructor parameter.
        return BannerPaymentArrangementViewModel(
                dkodein.Instance(TT(BannerPaymentArrangementViewModelProviderRef1()), null),
                dkodein.Instance(TT(BannerPaymentArrangementViewModelProviderRef2()), null),
                dkodein.Instance(TT(BannerPaymentArrangementViewModelProviderRef3()), null),
                dkodein.Instance(TT(BannerPaymentArrangementViewModelProviderRef4()), null)
        )
    }
}
