/*
 * Captures UserSettings as a runtime-readable generic supertype for Kodein type lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.settings.UserSettings
import org.kodein.di.TypeReference

class UserSettingsTypeReference:
    TypeReference<UserSettings>()
