/*
 * Kodein binding factory that builds an AccountsDataStoreImpl from five dependencies resolved from
 * the binding's direct container. It then calls addCachesForAccountKeyDeletion on the new store
 * before returning it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.AccountsDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AccountsDataStoreSingleton :
    (NoArgSimpleBindingKodein<*>) -> AccountsDataStoreImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): AccountsDataStoreImpl {
        val scope = kodein.dkodein

        // Arguments are positional and must match the constructor's order; each dependency is
        // looked up by its TypeRef with a null tag.
        val store = AccountsDataStoreImpl(
            scope.Instance(TT(AccountServiceTypeRef()), null),
            scope.Instance(TT(AccountKeysCacheTypeRef()), null),
            scope.Instance(TT(GetAccountCacheTypeRef()), null),
            scope.Instance(TT(AccountPreferencesCacheTypeRef()), null),
            scope.Instance(TT(DateProviderTypeRef()), null)
        )

        // This runs only after the store is constructed, and it is passed the binding context.
        store.addCachesForAccountKeyDeletion(kodein)

        return store
    }
}
