/*
 * Subclassing TypeReference keeps the OutageService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.OutageService

import org.kodein.di.TypeReference

class SingletonOutageService : TypeReference<OutageService>()
