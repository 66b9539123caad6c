/*
 * Builds a TransactionDataStoreImpl from six Kodein lookups: a date provider, payment and
 * transaction services, the accounts store, a transactions cache and one further dependency. Each
 * lookup is passed in the order of the constructor's parameters.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.TransactionDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object TransactionDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> TransactionDataStoreImpl {
    /**
     * All six lookups use a null tag. The accounts store token captures the same AccountsDataStore
     * type as the bills and banner tokens, so all three resolve the same binding even though they
     * are separate classes.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): TransactionDataStoreImpl = TransactionDataStoreImpl(
        kodein.dkodein.Instance(TT(TransactionDataStoreDateProviderTypeRef()), null),
        kodein.dkodein.Instance(TT(TransactionDataStoreMakePaymentServiceTypeRef()), null),
        kodein.dkodein.Instance(TT(TransactionDataStoreTransactionServiceTypeRef()), null),
        kodein.dkodein.Instance(TT(TransactionDataStoreAccountsDataStoreTypeRef()), null),
        kodein.dkodein.Instance(TT(TransactionDataStoreTransactionsCacheTypeRef()), null),
        kodein.dkodein.Instance(TT(WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault5()), null)
    )
}
