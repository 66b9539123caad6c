/*
 * Kodein type token carrying UserSettings for container lookups and bindings.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.settings.UserSettings

import org.kodein.di.TypeReference

class UserSettingsTypeRef : TypeReference<UserSettings>()
