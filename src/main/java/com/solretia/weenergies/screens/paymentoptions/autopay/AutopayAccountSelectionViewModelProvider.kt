/*
 * Builds an AutopayAccountSelectionViewModel from a Kodein container. The object is itself a
 * function from DKodeinAware to the view model, so it can serve wherever such a factory is
 * expected. Each call resolves five dependencies and returns a new instance.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object AutopayAccountSelectionViewModelProvider : (DKodeinAware) -> AutopayAccountSelectionViewModel {
    override fun invoke(bindViewModel: DKodeinAware): AutopayAccountSelectionViewModel {
        // Each instance() call picks its binding from the declared type of the val, so these type
        // annotations are required for the lookups to compile.
        val accountsDataStore: AccountsDataStore = bindViewModel.instance()
        val paymentOptionsDataStore: PaymentOptionsDataStore = bindViewModel.instance()
        val paymentMethodsDataStore: PaymentMethodsDataStore = bindViewModel.instance()
        val loadingSpinnerViewModel: LoadingSpinnerViewModel = bindViewModel.instance()
        val analyticsReporter: AnalyticsReporter = bindViewModel.instance()
        // The trailing true is passed as given, with no branch here that changes it.
        return AutopayAccountSelectionViewModel(
            accountsDataStore,
            paymentOptionsDataStore,
            paymentMethodsDataStore,
            loadingSpinnerViewModel,
            analyticsReporter,
            true
        )
    }
}
