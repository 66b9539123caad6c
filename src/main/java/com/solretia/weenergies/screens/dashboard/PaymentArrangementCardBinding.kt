/*
 * Creates a PaymentArrangementCardViewModel by resolving its two dependencies, the payment
 * arrangement store and the accounts store, from the Kodein container it is called with.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.screens.overview.PaymentArrangementCardViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object PaymentArrangementCardBinding : (DKodeinAware) -> PaymentArrangementCardViewModel {
    /**
     * Each lookup goes by type alone, with no tag.
     */
    override fun invoke(bindViewModel: DKodeinAware): PaymentArrangementCardViewModel =
        PaymentArrangementCardViewModel(
            bindViewModel.instance<PaymentArrangementDataStore>(),
            bindViewModel.instance<AccountsDataStore>()
        )
}
