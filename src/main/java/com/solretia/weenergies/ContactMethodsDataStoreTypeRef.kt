/*
 * Public Kodein type token for resolving the ContactMethodsDataStore type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.ContactMethodsDataStore
import org.kodein.di.TypeReference

class ContactMethodsDataStoreTypeRef : TypeReference<ContactMethodsDataStore>()
