/*
 * Captures UserSettingsViewModel as a Kodein TypeReference, letting generic binding lookups refer
 * to it.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.settings.user.UserSettingsViewModel
import org.kodein.di.TypeReference

class KodeinUserSettingsViewModelType0_90 : TypeReference<UserSettingsViewModel>()
