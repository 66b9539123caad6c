/*
 * Subclassing TypeReference keeps the UnavailableService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.UnavailableService

import org.kodein.di.TypeReference

class BindUnavailableService : TypeReference<UnavailableService>()
