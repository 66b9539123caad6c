/*
 * Subclassing TypeReference keeps the concrete FirebaseRemoteConfigService type as a Kodein type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.FirebaseRemoteConfigService

import org.kodein.di.TypeReference

class SingletonFirebaseRemoteConfigService : TypeReference<FirebaseRemoteConfigService>()
