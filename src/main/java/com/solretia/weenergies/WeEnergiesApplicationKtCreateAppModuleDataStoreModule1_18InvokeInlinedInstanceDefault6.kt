/*
 * Kodein type reference for TransactionDataStore, turned into a type token by TT when resolving
 * that binding.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.TransactionDataStore
import org.kodein.di.TypeReference

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault6 : TypeReference<TransactionDataStore>()
