package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PaymentOptionsDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Provider for PaymentOptionsDataStoreImpl, built from seven dependencies resolved one after
 * another.
 */
internal object WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18 : (NoArgSimpleBindingKodein<*>) -> PaymentOptionsDataStoreImpl {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): PaymentOptionsDataStoreImpl {
        val instance = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault1()), tag = null)
        val instance_1 = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault2()), tag = null)
        // The lookups for instance_2, instance_3 and instance_6 are all PrivateDataStoreCache.
        // They are told apart only by the type arguments captured in their type references.
        val instance_2 = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault3()), tag = null)
        val instance_3 = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault4()), tag = null)
        val instance_4 = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault5()), tag = null)
        val instance_5 = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault6()), tag = null)
        val instance_6 = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault7()), tag = null)
        // Argument order follows type references 1 to 7, so a new dependency needs its own
        // reference and a matching position here.
        return PaymentOptionsDataStoreImpl(instance, instance_1, instance_2, instance_3, instance_4, instance_5, instance_6)
    }
}
