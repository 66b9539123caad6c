/*
 * Subclassing TypeReference keeps the full FirebaseRemoteConfig type as a Kodein type token.
 */
package com.solretia.weenergies

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import org.kodein.di.TypeReference

class BindFirebaseRemoteConfig : TypeReference<FirebaseRemoteConfig>()
