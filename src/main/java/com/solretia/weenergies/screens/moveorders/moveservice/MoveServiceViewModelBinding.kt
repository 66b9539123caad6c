/*
 * Factory that builds a MoveServiceViewModel by pulling each dependency from the DKodein container
 * of the given DKodeinAware. The TypeRef classes in this package supply the generic type tokens
 * through TT(). All of the resolution happens inside one constructor call.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object MoveServiceViewModelBinding : (DKodeinAware) -> MoveServiceViewModel {

    override fun invoke(bindViewModel: DKodeinAware): MoveServiceViewModel {
        // Every Instance call passes a null tag, so only untagged bindings are looked up;
        // isDualFuel is fixed to false here instead of being resolved.
        return MoveServiceViewModel(
            app = bindViewModel.dkodein.Instance(TT(ApplicationTypeRef()), null),
            accountsDataStore = bindViewModel.dkodein.Instance(TT(AccountsDataStoreTypeRef()), null),
            moveOrdersDataStore = bindViewModel.dkodein.Instance(TT(MoveOrdersDataStoreTypeRef()), null),
            externalVendorDataStore = bindViewModel.dkodein.Instance(TT(ExternalVendorDataStoreTypeRef()), null),
            loadingSpinnerViewModel = bindViewModel.dkodein.Instance(TT(LoadingSpinnerViewModelTypeRef()), null),
            isDualFuel = false,
            analyticsReporter = bindViewModel.dkodein.Instance(TT(AnalyticsReporterTypeRef()), null),
            profileDataStore = bindViewModel.dkodein.Instance(TT(ProfileDataStoreTypeRef()), null),
            contactMethodsDataStore = bindViewModel.dkodein.Instance(TT(ContactMethodsDataStoreTypeRef()), null)
        )
    }
}
