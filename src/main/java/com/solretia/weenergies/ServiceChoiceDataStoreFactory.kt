/*
 * Builds the service choice data store from three untagged dependencies resolved from the
 * binding's container, plus a fixed string passed as its last constructor argument.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ServiceChoiceDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ServiceChoiceDataStoreFactory : (NoArgSimpleBindingKodein<*>) -> ServiceChoiceDataStoreImpl {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): ServiceChoiceDataStoreImpl {
        val accountService = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_19InvokeInlinedInstanceDefault1()), tag = null)
        val remoteConfigService = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_19InvokeInlinedInstanceDefault2()), tag = null)
        val serviceChoiceCache = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_19InvokeInlinedInstanceDefault3()), tag = null)
        // The fourth argument is a constant here, so every store this factory builds gets the same
        // value.
        return ServiceChoiceDataStoreImpl(accountService, remoteConfigService, serviceChoiceCache, "mgu")
    }
}
