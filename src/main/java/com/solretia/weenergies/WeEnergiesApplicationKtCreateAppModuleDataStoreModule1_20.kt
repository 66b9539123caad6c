package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PaymentArrangementDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Provider for PaymentArrangementDataStoreImpl, built from five dependencies resolved untagged
 * from the receiver's container.
 */
internal object WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20 : (NoArgSimpleBindingKodein<*>) -> PaymentArrangementDataStoreImpl {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): PaymentArrangementDataStoreImpl {
        val instance = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault1()), tag = null)
        val instance_1 = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault2()), tag = null)
        val instance_2 = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault3()), tag = null)
        // The two cache lookups share the PrivateDataStoreCache raw type. They resolve to
        // different bindings only because their captured response types differ.
        val instance_3 = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault4()), tag = null)
        val instance_4 = receiver.dkodein.Instance(type = TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault5()), tag = null)
        // Argument order follows type references 1 to 5 and must match the constructor's parameter
        // order.
        return PaymentArrangementDataStoreImpl(instance, instance_1, instance_2, instance_3, instance_4)
    }
}
