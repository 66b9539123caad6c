/*
 * Type reference whose subclass keeps UserSettings available after generic erasure.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.settings.UserSettings
import org.kodein.di.TypeReference

internal class ProviderNineRef2 : TypeReference<UserSettings>()
