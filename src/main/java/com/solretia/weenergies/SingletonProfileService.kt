/*
 * Subclassing TypeReference keeps the ProfileService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ProfileService

import org.kodein.di.TypeReference

class SingletonProfileService : TypeReference<ProfileService>()
