/*
 * Captures AccountsDataStore as a Kodein type token through subclassing, for dependency lookups.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import com.solretia.weenergies.datastore.AccountsDataStore

import org.kodein.di.TypeReference

class AccountsDataStoreTypeReference() : TypeReference<AccountsDataStore>()
