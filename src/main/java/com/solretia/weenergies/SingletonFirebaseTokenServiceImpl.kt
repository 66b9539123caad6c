/*
 * Subclassing TypeReference keeps the concrete FirebaseTokenServiceImpl type as a Kodein type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.FirebaseTokenServiceImpl

import org.kodein.di.TypeReference

class SingletonFirebaseTokenServiceImpl : TypeReference<FirebaseTokenServiceImpl>()
