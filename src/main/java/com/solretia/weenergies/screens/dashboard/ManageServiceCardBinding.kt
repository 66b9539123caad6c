/*
 * Turns a Kodein container into a ManageServiceCardViewModel by looking up the card's data store,
 * the accounts store and the remote config service by type and passing them to the constructor.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ManageServiceCardDataStore
import com.solretia.weenergies.screens.overview.ManageServiceCardViewModel
import com.solretia.weenergies.service.RemoteConfigService
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object ManageServiceCardBinding : (DKodeinAware) -> ManageServiceCardViewModel {
    /**
     * The arguments must stay in the constructor's parameter order.
     */
    override fun invoke(bindViewModel: DKodeinAware): ManageServiceCardViewModel =
        ManageServiceCardViewModel(
            bindViewModel.instance<ManageServiceCardDataStore>(),
            bindViewModel.instance<AccountsDataStore>(),
            bindViewModel.instance<RemoteConfigService>()
        )
}
