/*
 * Type token letting Kodein bindings and lookups key on ContactMethodService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ContactMethodService

import org.kodein.di.TypeReference

class ContactMethodServiceTypeRef : TypeReference<ContactMethodService>()
