/*
 * Subclassing TypeReference keeps the FirebaseTokenService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.FirebaseTokenService

import org.kodein.di.TypeReference

class BindFirebaseTokenService : TypeReference<FirebaseTokenService>()
