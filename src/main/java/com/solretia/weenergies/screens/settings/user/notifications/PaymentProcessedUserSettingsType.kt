/*
 * Captures UserSettings as a runtime type token for the PaymentProcessed binding.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.settings.UserSettings
import org.kodein.di.TypeReference

internal class PaymentProcessedUserSettingsType : TypeReference<UserSettings>()
