/*
 * Another Kodein type token for FirebaseRemoteConfig, the same type BindFirebaseRemoteConfig
 * captures.
 */
package com.solretia.weenergies

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import org.kodein.di.TypeReference

class SingletonFirebaseRemoteConfig : TypeReference<FirebaseRemoteConfig>()
