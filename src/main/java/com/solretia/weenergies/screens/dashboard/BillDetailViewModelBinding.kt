/*
 * Builds a BillDetailViewModel by looking up all nine of its constructor dependencies in the
 * Kodein container, using one Instance call per argument with this package's TypeReference
 * subclasses as type keys.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.billdetails.BillDetailViewModel

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

/**
 * A stateless singleton function, so one object can serve as the factory wherever a (DKodeinAware)
 * -> BillDetailViewModel is expected.
 */
internal object BillDetailViewModelBinding : (DKodeinAware) -> BillDetailViewModel {
    /**
     * The arguments are positional, so their order must follow the constructor's parameter order,
     * and a null tag resolves each type's untagged binding.
     */
    override fun invoke(diAware: DKodeinAware): BillDetailViewModel =
        BillDetailViewModel(
            diAware.dkodein.Instance(TT(BillsDataStoreWithSelectionReference()), null),
            diAware.dkodein.Instance(TT(TransactionDataStoreReference()), null),
            diAware.dkodein.Instance(TT(DateProviderReference()), null),
            diAware.dkodein.Instance(TT(LoadingSpinnerViewModelReference()), null),
            diAware.dkodein.Instance(TT(AccountsDataStoreReference()), null),
            diAware.dkodein.Instance(TT(PaymentOptionsDataStoreReference()), null),
            diAware.dkodein.Instance(TT(PaymentArrangementDataStoreReference()), null),
            diAware.dkodein.Instance(TT(UserSettingsReference()), null),
            diAware.dkodein.Instance(TT(AnalyticsReporterReference()), null)
        )
}
