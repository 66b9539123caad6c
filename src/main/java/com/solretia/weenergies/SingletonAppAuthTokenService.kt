/*
 * Subclassing TypeReference keeps the concrete AppAuthTokenService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.AppAuthTokenService

import org.kodein.di.TypeReference

class SingletonAppAuthTokenService : TypeReference<AppAuthTokenService>()
