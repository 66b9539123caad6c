/*
 * Kodein type token for a SuccessOnlyCache of ContactMethods whose Unit key carries no lookup
 * value.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.ContactMethods
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class ContactMethodsCacheType : TypeReference<SuccessOnlyCache<Unit, ContactMethods>>()
