/*
 * Type token used with TT(...) to look up FirebaseRemoteConfig from Kodein.
 */
package com.solretia.weenergies

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import org.kodein.di.TypeReference

class FirebaseRemoteConfigTypeRef : TypeReference<FirebaseRemoteConfig>()
