/*
 * Captures UserSettings as a generic type token for Kodein binding keys.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.settings.UserSettings

import org.kodein.di.TypeReference

class UserSettingsTypeRef: TypeReference<UserSettings>()
