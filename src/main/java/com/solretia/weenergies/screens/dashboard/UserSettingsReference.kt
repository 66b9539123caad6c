/*
 * Gives Kodein a runtime type token for resolving UserSettings instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.settings.UserSettings

import org.kodein.di.TypeReference

class UserSettingsReference : TypeReference<UserSettings>()
