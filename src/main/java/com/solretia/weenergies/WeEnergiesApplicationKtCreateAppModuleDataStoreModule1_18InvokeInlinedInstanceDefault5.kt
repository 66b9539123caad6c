/*
 * Kodein type reference for AccountsDataStore, turned into a type token by TT when resolving that
 * binding.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault5 : TypeReference<AccountsDataStore>()
