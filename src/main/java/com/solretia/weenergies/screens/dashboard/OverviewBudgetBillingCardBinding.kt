/*
 * Acts as a singleton factory from a Kodein container to an OverviewBudgetBillingCardViewModel.
 * Calling it looks up five dependencies by their generic type and hands them, in constructor
 * order, to a fresh view model.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.screens.overview.OverviewBudgetBillingCardViewModel
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object OverviewBudgetBillingCardBinding : (DKodeinAware) -> OverviewBudgetBillingCardViewModel {
    /**
     * The lookups run on every call, so the scope the container gives each binding decides whether
     * instances are shared; a type with no binding makes its lookup throw.
     */
    override fun invoke(bindViewModel: DKodeinAware): OverviewBudgetBillingCardViewModel =
        OverviewBudgetBillingCardViewModel(
            bindViewModel.instance<AccountsDataStore>(),
            bindViewModel.instance<PaymentOptionsDataStore>(),
            bindViewModel.instance<LoadingSpinnerViewModel>(),
            bindViewModel.instance<BillsDataStoreWithSelection>(),
            bindViewModel.instance<DateProvider>()
        )
}
