/*
 * Kodein type reference to ContactMethodsDataStore, resolved by MoveServiceViewModelBinding for
 * contactMethodsDataStore.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.datastore.ContactMethodsDataStore
import org.kodein.di.TypeReference

class ContactMethodsDataStoreTypeRef : TypeReference<ContactMethodsDataStore>()
