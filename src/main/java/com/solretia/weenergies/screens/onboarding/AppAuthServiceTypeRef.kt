/*
 * Captures AppAuthAuthService as a runtime type so Kodein can bind or look it up.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.service.impl.AppAuthAuthService
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class AppAuthServiceTypeRef : TypeReference<AppAuthAuthService>()
