/*
 * Builds the payment options data store from seven untagged dependencies resolved from the
 * binding's container. They are handed to PaymentOptionsDataStoreImpl in the order its constructor
 * takes them. Besides services and caches, it reads two other data stores from the same container,
 * so building it may in turn build those stores.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PaymentOptionsDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PaymentOptionsDataStoreFactory : (NoArgSimpleBindingKodein<*>) -> PaymentOptionsDataStoreImpl {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): PaymentOptionsDataStoreImpl {
        // Lookups run top to bottom, and the first one without a binding stops the call before any
        // later dependency is resolved.
        val paymentOptionsService = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault1()), tag = null)
        val remoteConfigService = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault2()), tag = null)
        // The lookups for budgetBillingCache, autopayCache and transactionsCache are all
        // PrivateDataStoreCache. They are told apart only by the type arguments captured in their
        // type references.
        val budgetBillingCache = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault3()), tag = null)
        val autopayCache = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault4()), tag = null)
        val accountsDataStore = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault5()), tag = null)
        val transactionDataStore = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault6()), tag = null)
        val transactionsCache = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault7()), tag = null)
        // The values go to the constructor in the same order they were looked up above.
        return PaymentOptionsDataStoreImpl(paymentOptionsService, remoteConfigService, budgetBillingCache, autopayCache, accountsDataStore, transactionDataStore, transactionsCache)
    }
}
