/*
 * Gives code that holds a Kodein container a way to make PaymentOptionsCardViewModel instances:
 * calling this object looks up the card data store, the accounts store and the analytics reporter
 * by type and builds the view model from them.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.PaymentOptionCardDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.overview.PaymentOptionsCardViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object PaymentOptionsCardBinding : (DKodeinAware) -> PaymentOptionsCardViewModel {
    /**
     * The type looked up is PaymentOptionCardDataStore, not the PaymentOptionsDataStore that the
     * budget billing card uses.
     */
    override fun invoke(bindViewModel: DKodeinAware): PaymentOptionsCardViewModel =
        PaymentOptionsCardViewModel(
            bindViewModel.instance<PaymentOptionCardDataStore>(),
            bindViewModel.instance<AccountsDataStore>(),
            bindViewModel.instance<AnalyticsReporter>()
        )
}
