/*
 * Names the Unit-keyed, single-entry cache of Result-wrapped contact methods and the type token
 * for binding it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.ContactMethods
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias ContactMethodsCacheRef = PrivateDataStoreCache<Unit, Result<ContactMethods>>

class ContactMethodsCacheRefType : TypeReference<ContactMethodsCacheRef>()
