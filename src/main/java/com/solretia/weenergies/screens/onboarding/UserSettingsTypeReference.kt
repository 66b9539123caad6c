/*
 * Type token capturing UserSettings so Kodein lookups keep the full type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.settings.UserSettings
import org.kodein.di.TypeReference

internal class UserSettingsTypeReference : TypeReference<UserSettings>()
