/*
 * Subclassing TypeReference keeps the ContactMethodService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ContactMethodService

import org.kodein.di.TypeReference

class SingletonContactMethodService : TypeReference<ContactMethodService>()
