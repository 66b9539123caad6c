/*
 * Captures the ContactMethodService type as a token for Kodein dependency lookups.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ContactMethodService
import org.kodein.di.TypeReference

internal class ContactMethodsDataStoreContactMethodServiceTypeRef : TypeReference<ContactMethodService>()
