/*
 * Subclassing TypeReference keeps the ApigeeNoAuthService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ApigeeNoAuthService

import org.kodein.di.TypeReference

class SingletonApigeeNoAuthService : TypeReference<ApigeeNoAuthService>()
