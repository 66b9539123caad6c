/*
 * Type token that lets Kodein resolve the UserSettings binding by its exact type.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.settings.UserSettings
import org.kodein.di.TypeReference

class UserSettingsTypeReference : TypeReference<UserSettings>()
