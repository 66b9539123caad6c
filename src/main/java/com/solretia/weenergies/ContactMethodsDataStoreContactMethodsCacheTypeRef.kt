/*
 * Captures, for Kodein, a cache of Result<ContactMethods> keyed by Unit. Because Unit has a single
 * value, the cache can hold at most one entry.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.ContactMethods
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

internal class ContactMethodsDataStoreContactMethodsCacheTypeRef :
    TypeReference<PrivateDataStoreCache<Unit, Result<ContactMethods>>>()
