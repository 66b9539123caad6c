/*
 * Captures the AuthServiceConfig type as a Kodein type token source for bindings.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.service.AuthServiceConfig
import org.kodein.di.TypeReference

internal class KodeinTwelveAuthServiceConfigTypeRef : TypeReference<AuthServiceConfig>()
