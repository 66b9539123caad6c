/*
 * Builds AddBankAccountViewModel by pulling a PaymentMethodsDataStore and a
 * LoadingSpinnerViewModel from the caller's Kodein container, each looked up by type with a null
 * tag.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object AddBankAccountViewModelProvider: ((DKodeinAware) -> AddBankAccountViewModel) {
    override fun invoke(bindViewModel: DKodeinAware): AddBankAccountViewModel {
        return AddBankAccountViewModel(
            bindViewModel.dkodein.Instance(TT(PaymentMethodsDataStoreTypeRef()), null),
            bindViewModel.dkodein.Instance(TT(LoadingSpinnerViewModelTypeRef()), null)
        )
    }
}
