/*
 * Builds a UserSettingsViewModel, letting Kodein resolve each of its four constructor arguments by
 * that parameter's declared type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.settings.user.UserSettingsViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

val USER_SETTINGS_VIEW_MODEL: DKodeinAware.() -> UserSettingsViewModel = {
    UserSettingsViewModel(instance(), instance(), instance(), instance())
}
