/*
 * Builds a ManageAutopayAccountsViewModel from a Kodein container. As a function object from
 * DKodeinAware, it can serve as a view-model factory, resolving three dependencies on each call
 * and returning a new instance.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object ManageAutopayAccountsViewModelProvider :
    (DKodeinAware) -> ManageAutopayAccountsViewModel {
    override fun invoke(bindViewModel: DKodeinAware): ManageAutopayAccountsViewModel {
        // The declared type of each val selects the binding that its instance() call resolves.
        val accountsDataStore: AccountsDataStore = bindViewModel.instance()
        val paymentOptionsDataStore: PaymentOptionsDataStore = bindViewModel.instance()
        val loadingSpinnerViewModel: LoadingSpinnerViewModel = bindViewModel.instance()
        return ManageAutopayAccountsViewModel(accountsDataStore, paymentOptionsDataStore, loadingSpinnerViewModel)
    }
}
