/*
 * Each invoke asks aware's Kodein container for an untagged provider keyed by
 * AccountsDataStoreTypeRef, then calls it to return an AccountsDataStore.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.datastore.AccountsDataStore

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

class AccountDataStoreProvider(private val aware: DKodeinAware) :
    Function0<AccountsDataStore> {
    override fun invoke(): AccountsDataStore =
        aware.dkodein.Provider(
            TT(
                AccountsDataStoreTypeRef()
            ), null
        )()
}
