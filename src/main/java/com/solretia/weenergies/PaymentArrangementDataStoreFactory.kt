/*
 * Builds the payment arrangement data store for a no-argument binding. It resolves five untagged
 * dependencies from the binding's container and passes them to PaymentArrangementDataStoreImpl in
 * constructor order. Every call looks them up again, so the caches it gets are whichever ones the
 * container holds at that moment.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PaymentArrangementDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PaymentArrangementDataStoreFactory : (NoArgSimpleBindingKodein<*>) -> PaymentArrangementDataStoreImpl {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): PaymentArrangementDataStoreImpl {
        // Each lookup is keyed only by the type its type reference captures, since every tag is
        // null. A binding the container lacks makes the call fail here.
        val accountsDataStore = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault1()), tag = null)
        val paymentArrangementService = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault2()), tag = null)
        val remoteConfigService = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault3()), tag = null)
        val accountDetailsCache = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault4()), tag = null)
        val paymentArrangementCache = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault5()), tag = null)
        return PaymentArrangementDataStoreImpl(accountsDataStore, paymentArrangementService, remoteConfigService, accountDetailsCache, paymentArrangementCache)
    }
}
