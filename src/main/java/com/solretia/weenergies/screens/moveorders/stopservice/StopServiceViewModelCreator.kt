/*
 * Builds a StopServiceViewModel by pulling six dependencies from the Kodein container of the
 * passed DKodeinAware and handing them to the constructor. Every call resolves the dependencies
 * again and returns a new view model; whether the stores themselves are shared depends on how they
 * are bound. Its signature matches the optional creator that StopServiceViewModelProviderBinding
 * accepts.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference

object StopServiceViewModelCreator : (DKodeinAware) -> StopServiceViewModel {
    override fun invoke(diAware: DKodeinAware): StopServiceViewModel {
        // Each lookup below passes a null tag, so only the untagged binding for that type is
        // resolved.
        val kodein = diAware.dkodein
        val profileDataStore: ProfileDataStore =
            kodein.Instance(TT(object : TypeReference<ProfileDataStore>() {}), null)
        val accountsDataStore: AccountsDataStore =
            kodein.Instance(TT(object : TypeReference<AccountsDataStore>() {}), null)
        val moveOrdersDataStore: MoveOrdersDataStore =
            kodein.Instance(TT(object : TypeReference<MoveOrdersDataStore>() {}), null)
        val contactMethodsDataStore: ContactMethodsDataStore =
            kodein.Instance(TT(object : TypeReference<ContactMethodsDataStore>() {}), null)
        val loadingSpinnerViewModel: LoadingSpinnerViewModel =
            kodein.Instance(TT(object : TypeReference<LoadingSpinnerViewModel>() {}), null)
        val analyticsReporter: AnalyticsReporter =
            kodein.Instance(TT(object : TypeReference<AnalyticsReporter>() {}), null)
        // Arguments are positional, so their order must follow the constructor's parameters: the
        // fourth is fixed to false and the contact methods store comes last, not beside the other
        // stores.
        return StopServiceViewModel(
            profileDataStore,
            accountsDataStore,
            moveOrdersDataStore,
            false,
            loadingSpinnerViewModel,
            analyticsReporter,
            contactMethodsDataStore
        )
    }
}
