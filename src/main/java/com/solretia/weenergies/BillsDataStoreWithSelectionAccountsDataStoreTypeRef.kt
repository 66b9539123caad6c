/*
 * Captures the AccountsDataStore type so Kodein can resolve it by its full type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

internal class BillsDataStoreWithSelectionAccountsDataStoreTypeRef : TypeReference<AccountsDataStore>()
