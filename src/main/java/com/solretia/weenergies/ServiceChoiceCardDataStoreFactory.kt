/*
 * Builds a ServiceChoiceCardDataStoreImpl for a Kodein no-argument binding, handing it one
 * dependency resolved from the receiver's direct container.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ServiceChoiceCardDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ServiceChoiceCardDataStoreFactory : (NoArgSimpleBindingKodein<*>) -> ServiceChoiceCardDataStoreImpl {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): ServiceChoiceCardDataStoreImpl {
        // This type reference stands for CardStateStorage, so the untagged CardStateStorage
        // binding is resolved here.
        return ServiceChoiceCardDataStoreImpl(receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_2InvokeInlinedInstanceDefault1()), tag = null))
    }
}
