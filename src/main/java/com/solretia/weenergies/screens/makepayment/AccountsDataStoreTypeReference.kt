/*
 * Type token that lets Kodein look up the AccountsDataStore binding by its exact type.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

class AccountsDataStoreTypeReference : TypeReference<AccountsDataStore>()
